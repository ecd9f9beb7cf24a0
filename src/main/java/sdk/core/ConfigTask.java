/*
 * Runs one of three jobs chosen by kind, reading owner, value and extra with casts that depend on
 * that kind. Kind 0 hands a component name and binder to an IgniteComponent. Kind 1 raises a
 * pending counter and then starts an Initializer for the config's application. Every other kind
 * serializes a ConfigData through Gson into a JSON string, commits it to a preferences file, and
 * then reports either the data or completion to an optional ResultCallback2. The two-argument
 * constructor always produces the config-saving job with no callback.
 */
package sdk.core;

import android.app.Application;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.google.gson.Gson;

import event.batch.ConfigData;
import event.batch.ConfigLauncher;
import app.constants.Constants;
import event.batch.DebugUtils;
import event.batch.Initializer;
import event.batch.ResultCallback2;
import event.batch.SdkConfig2;
import event.batch.SdkStateHolder;
import event.batch.SdkWrapper;

import org.json.JSONObject;

public final class ConfigTask implements Runnable {
    /**
     * Picks the branch in run: 0 and 1 have their own jobs, and any other value means save config.
     */
    public final int kind;
    /**
     * Cast in run to IgniteComponent, SdkWrapper or ConfigLauncher, depending on kind.
     */
    public final Object owner;
    public final Object value;
    public final Object extra;

    public ConfigTask(int kind, Object owner, Object value, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.extra = extra;
    }

    // Stores the given config without a result callback.
    public ConfigTask(ConfigLauncher configLauncher, ConfigData configData) {
        kind=2;
        this.owner=configLauncher;
        this.value=configData;
        this.extra=null;
    }

    @Override
    public final void run() {
        switch(kind){
            case 0:
            ((IgniteComponent)owner).onBinderConnected((ComponentName) value, (IBinder) extra);
                break;
            case 1:
                SdkWrapper singularInitWrapper = (SdkWrapper) owner;
                SdkConfig2 sdkConfig = (SdkConfig2) value;
                ((SdkStateHolder)singularInitWrapper.payload).pendingCount++;

                Application application = sdkConfig.application;
                // Wraps this task so the Initializer receives it through an SdkWrapper.
                SdkWrapper wrapper = new SdkWrapper(this,11);

                int level = Constants.value;

                try {
                    // Any throwable from start is swallowed, so run still returns normally and the
                    // counter is not lowered again.
                    new Initializer(application, wrapper).start();
                } catch (Throwable e) {
                    int failureLevel = Constants.value;
                }

                break;

                default:
                ResultCallback2 resultCallback = (ResultCallback2) extra;
                ConfigData configData = (ConfigData) value;

                try {
                    SharedPreferences preferences = ((ConfigLauncher) owner).context.getSharedPreferences("singular-pref-config-manager", 0);
                    SharedPreferences.Editor edit = preferences.edit();
                    // Makes a null configData throw here; the outer catch then logs it and calls
                    // onComplete instead of onResult.
                    configData.getClass();
                    Gson gson = new Gson();
                    JSONObject json;
                    try {
                        // Gson turns the object into JSON text, which is then parsed back into a
                        // JSONObject. If either step fails, an empty object is used, so "{}" is
                        // stored.
                        json = new JSONObject(gson.toJson(configData));
                    } catch (Throwable e) {
                        int dataLevel = ConfigData.logLevel;
                        DebugUtils.logError(e);
                        json = new JSONObject();
                    }
                    String serialized = json.toString();

                    edit.putString("config_manager_config", serialized);
                    // commit writes the value synchronously, so the value is already stored when
                    // the callback below runs.
                    edit.commit();

                    if (resultCallback != null) {
                        resultCallback.onResult(configData);
                    }
                } catch (Throwable e) {
                    int launcherLevel = ConfigLauncher.logLevel;
                    DebugUtils.logError(e);

                    // A failed save reports only completion and passes no data.
                    if (resultCallback != null) {
                        resultCallback.onComplete();
                    }
                }
                break;
        }
    }
}
