/**
 * Stand-in for the Facebook Audience Network class com.facebook.ads.internal.api.AdViewConstructorParams.
 */
package com.facebook.ads.internal.api;

import android.content.Context;

public class AdViewConstructorParams {
    private final Context context;

    public AdViewConstructorParams(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
