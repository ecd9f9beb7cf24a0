package app.referrer;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * The install-referrer service (com.google.android.finsky.externalreferrer.IGetInstallReferrerService):
 * answers a request bundle with the referrer details bundle.
 */
public interface InstallReferrerService {
    Bundle getInstallReferrer(Bundle request) throws RemoteException;
}
