/**
 * Stand-in for the Digital Turbine Ignite AIDL interface com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI
 * (the partner's remote service is not installed here); only the members the app calls.
 */
package com.digitalturbine.ignite.cl.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IIgniteServiceAPI extends IInterface {
    String version() throws RemoteException;

    abstract class Stub {
        public static final String DESCRIPTOR = "com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI";

        // Only a binder that carries the interface locally can be used; there is no remote proxy here.
        public static IIgniteServiceAPI asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IIgniteServiceAPI ? (IIgniteServiceAPI) local : null;
        }
    }
}
