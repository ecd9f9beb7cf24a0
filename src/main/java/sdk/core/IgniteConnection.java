/*
 * Describes a binding to a remote service that is both an Android ServiceConnection and a set of
 * connection callbacks. It exposes state queries, listener registration, the identity values it
 * holds (package name, SDK key, auth token), and the connect, disconnect and destroy lifecycle.
 */
package sdk.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

import callbacks.ConnectionCallbacks;

public interface IgniteConnection extends ServiceConnection, ConnectionCallbacks {
    boolean isAvailable();

    boolean isConnected();

    void addListener(ServiceListener listener);

    void removeListener(ServiceListener listener);

    /**
     * Returns the AIDL interface of the bound service.
     */
    IIgniteServiceAPI getService();

    Context getContext();

    boolean isEnabled();

    boolean isReady();

    String getPackageName();

    void setAuthToken(String authToken);

    String getVersion();

    String getSdkKey();

    void setSdkKey(String sdkKey);

    boolean isBound();

    void destroy();

    void setPackageName(String igniteServicePackageName);

    void connect();

    void disconnect();

    // Handles a bound service once the connection callback has been moved to the main thread.
    void onBinderConnected(ComponentName className, IBinder service);
}
