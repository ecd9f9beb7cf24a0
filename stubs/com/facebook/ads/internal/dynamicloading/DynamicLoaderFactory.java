/**
 * Stand-in for the Facebook Audience Network class com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory.
 * The network's code is not bundled, so no loader can be made.
 */
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.internal.api.MediaViewApi;

public final class DynamicLoaderFactory {
    public interface DynamicLoader {
        MediaViewApi createMediaViewApi();
    }

    public static DynamicLoader makeLoader(Context context) {
        throw new IllegalStateException("Audience Network is not bundled");
    }
}
