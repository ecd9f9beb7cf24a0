package app.state;

import org.json.JSONObject;

import event.batch.ConfigData;
import event.batch.DebugUtils;
import event.batch.RequestCallback;
import event.batch.ResultCallback2;
import event.batch.SdkConfig2;

/**
 * Reply to the config request: a 200 reply is read as the config and handed on; any other reply or a
 * failure retries through SdkConfig2.scheduleCallback, which calls onComplete when no retry is left.
 */
public final class ConfigCallback implements RequestCallback {
    public final SdkConfig2 config;
    public final ResultCallback2 callback;
    public final int retryCount;

    public ConfigCallback(SdkConfig2 config, ResultCallback2 callback, int retryCount) {
        this.config = config;
        this.callback = callback;
        this.retryCount = retryCount;
    }

    @Override
    public void onResponse(int code, String body) {
        if (code == 200) {
            try {
                ConfigData data = ConfigData.fromJson(new JSONObject(body));
                if (callback != null) {
                    callback.onResult(data);
                }
                return;
            } catch (Throwable e) {
                DebugUtils.logError(e);
            }
        }
        SdkConfig2.scheduleCallback(config, callback, retryCount);
    }

    @Override
    public void onFailure(String message) {
        SdkConfig2.scheduleCallback(config, callback, retryCount);
    }
}
