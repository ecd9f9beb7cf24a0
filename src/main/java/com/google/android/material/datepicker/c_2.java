package com.google.android.material.datepicker;

import android.content.Context;

/** The calendar item style of a style resource (material's CalendarItemStyle.create), under its short name. */
public final class c_2 {
  public static CalendarItemStyle a(Context context, int styleResId) {
    return CalendarItemStyle.create(context, styleResId);
  }
}
