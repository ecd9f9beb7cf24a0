/*
 * Client side of a Binder call that sends a Bundle request to a remote install referrer service
 * and returns its Bundle reply.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.constants.Constants;

public final class InstallReferrerProxy implements InstallReferrerService, IInterface {
    public final IBinder remote;

    public InstallReferrerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Bundle getInstallReferrer(Bundle request) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        // Makes sure Constants is initialized.
        int ignored = Constants.value;
        // Writes 1 as a non-null marker before the Bundle, so request itself must not be null.
        data.writeInt(1);
        request.writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(1, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply; on failure the reply is
            // recycled before rethrowing, while data is recycled in every case.
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result;
        // A leading 0 in the reply means the service returned no Bundle, giving null.
        if (reply.readInt() == 0) {
            result = null;
        } else {
            result = creator.createFromParcel(reply);
        }
        reply.recycle();
        return result;
    }
}
