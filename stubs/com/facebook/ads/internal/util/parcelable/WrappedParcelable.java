/**
 * Stand-in for the Facebook Audience Network class com.facebook.ads.internal.util.parcelable.WrappedParcelable
 * (the ad network is not bundled); only the members the app calls.
 */
package com.facebook.ads.internal.util.parcelable;

import android.os.Parcel;

public class WrappedParcelable {
    public WrappedParcelable(Parcel parcel) {
    }
}
