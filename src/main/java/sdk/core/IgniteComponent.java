/*
 * Tracks a bound connection to the partner service and the state that readiness depends on: the
 * service interface, its resolved version and a second binder. connect queues TaskRunner kind 1 on
 * a single-thread executor. onServiceConnected stores the interface and queues MultiTask kind 0,
 * wrapping a ConfigTask, on that same executor; onBinderConnected stores the binder and tells each
 * listener. disconnect unbinds when either handle is set and clears both. destroy also drops the
 * listeners and shuts the executor down, after which connect must no longer be called.
 */
package sdk.core;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.tasks.TaskRunner;
import model.InsetsHolder;

/**
 * Connection to the partner's remote service: TaskRunner kind 1 binds it, MultiTask kind 0 resolves its
 * version, then ConfigTask kind 0 hands the binder back here on the main thread.
 */
public final class IgniteComponent implements IgniteConnection {
    public final Object bindLock = new Object();
    public final Context context;
    public String packageName;
    public IIgniteServiceAPI serviceApi;
    public InsetsHolder serviceVersion;
    public IBinder binder;
    private String authToken;
    private String sdkKey;
    /**
     * Copy-on-write, so a listener may add or remove listeners while onBinderConnected iterates;
     * each loop sees a snapshot.
     */
    private final List<ServiceListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * One worker thread, so the bind task and the version task run in the order they were queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public IgniteComponent(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        serviceApi = IIgniteServiceAPI.Stub.asInterface(service);
        executor.execute(new MultiTask(0, this, new ConfigTask(0, this, name, service)));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        serviceApi = null;
        binder = null;
    }

    /**
     * Listeners are told only after binder is set, so isBound is true inside onServiceReady; a
     * listener added later is not told of an earlier connection.
     */
    @Override
    public void onBinderConnected(ComponentName className, IBinder service) {
        binder = service;
        for (ServiceListener listener : listeners) {
            listener.onServiceReady(this);
        }
    }

    @Override
    public boolean isAvailable() {
        return context != null && packageName != null;
    }

    @Override
    public boolean isConnected() {
        return serviceApi != null;
    }

    @Override
    public void addListener(ServiceListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(ServiceListener listener) {
        listeners.remove(listener);
    }

    @Override
    public IIgniteServiceAPI getService() {
        return serviceApi;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public boolean isEnabled() {
        return isAvailable();
    }

    @Override
    public boolean isReady() {
        // Ready needs both the interface and a version; serviceVersion is not cleared on
        // disconnect, so after a reconnect only serviceApi gates this.
        return isConnected() && serviceVersion != null;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    @Override
    public String getVersion() {
        return serviceVersion == null ? null : serviceVersion.version;
    }

    @Override
    public String getSdkKey() {
        return sdkKey;
    }

    @Override
    public void setSdkKey(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    @Override
    public boolean isBound() {
        return binder != null;
    }

    @Override
    public void destroy() {
        disconnect();
        listeners.clear();
        executor.shutdown();
    }

    @Override
    public void setPackageName(String igniteServicePackageName) {
        packageName = igniteServicePackageName;
    }

    @Override
    public void connect() {
        executor.execute(new TaskRunner(this, 1));
    }

    @Override
    public void disconnect() {
        // Unbinds only while a handle is held, because unbindService throws
        // IllegalArgumentException for a connection that is not bound.
        if (serviceApi != null || binder != null) {
            context.unbindService(this);
        }
        // Clears both handles directly, since the system does not call onServiceDisconnected after
        // an explicit unbind.
        onServiceDisconnected(null);
    }
}
