/*
 * Parcelable creator that rebuilds a WrappedParcelable by passing the parcel to its constructor,
 * and that sizes typed arrays for that class.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.ads.internal.util.parcelable.WrappedParcelable;

public final class WrappedParcelableCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new WrappedParcelable(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns an array of i null slots for the caller to fill. A negative i throws
        // NegativeArraySizeException.
        return new WrappedParcelable[i];
    }
}
