package app.referrer;

import android.os.Binder;
import android.os.IInterface;

/**
 * The stub for install referrer service
 *
 */
public abstract class InstallReferrerStub extends Binder implements InstallReferrerService, IInterface {

    /**
     * Always 0, set once in the static initializer.
     */
    public static final int version;

    static {
        version = 0;
    }
}
