package com.google.android.material.datepicker;

import android.content.Context;

/** The calendar item style of a style resource (material's CalendarItemStyle.create), reachable from outside its package. */
public final class CalendarItemStyles {
  public static CalendarItemStyle create(Context context, int styleResId) {
    return CalendarItemStyle.create(context, styleResId);
  }
}
