/*
 * Runs one of many small jobs chosen by kind. Each job reads target and payload with its own
 * casts, so a wrong pairing fails with a ClassCastException when run is called. Kinds 0 to 14
 * include resolving a bound service's version and then posting a ConfigTask to the main thread,
 * draining an event loop's queue, sending or requeueing a request, loading stored config, building
 * device info and error reports, updating persisted plugin flags, one-time SDK start-up,
 * delivering signals, and detaching text or popup watchers. Any other kind hands target to payload
 * as a request. Kind 3 reads the same preferences file and key that ConfigTask's saving branch
 * writes, and kinds 4 and 5 share the reporter's deviceInfo.
 */
package sdk.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import model.InsetsHolder;

import tracking.Tracker;

import dispatch.EventLoopTask;

import errors.ErrorCode;

import threading.MainThread;

import service.BaseService;

import parser.VersionParser;

import kotlin.coroutines.EmptyCoroutineContext;

import event.batch.ApiClient;
import event.batch.ConfigData;
import event.batch.ConfigLauncher;
import event.batch.ConfigService;
import event.batch.DebugUtils;
import event.batch.DeviceInfo;
import event.batch.ErrorReporter;
import event.batch.ReferrerTracker;
import event.batch.ResultCallback2;
import event.batch.SdkConfig2;
import event.batch.SdkEvent;
import event.batch.SdkRequest;
import event.batch.SdkWrapper;
import event.batch.SessionCallback;
import event.batch.SessionManager;
import event.batch.SessionState;

import app.plugin.PluginSettings;

import I1.ReferrerAndInsetsListener;

import signals.SignalCallback;

import input.AutoCompleteHolder;
import input.AutoTextWatcher;
import input.DropdownView;
import input.EditView;
import input.HolderWrapper;
import input.PopupWatcher;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import coroutine.Requestable;

import request.Request;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

// Runnable whose work is selected by kind; target and payload are interpreted per kind.
public final class MultiTask implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Left non-final because kind 1 overwrites it with each next task, so re-dispatching this
     * object resumes at that task.
     */
    public Object payload;

    public MultiTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    // Takes the payload first; the boolean only selects this overload.
    public MultiTask(int kind, Object target, boolean isResume, Object payload) {
        // The first object argument is stored as payload and the second as target, so MultiTask(k,
        // a, true, b) matches MultiTask(k, b, a).
        this.kind = kind;
        this.payload = target;
        this.target = payload;
    }

    @Override
    public final void run() {
        int count;
        switch (kind) {
            case 0:
                IgniteComponent component = (IgniteComponent) target;

                InsetsHolder insets;
                if (component.isConnected()) {
                    try {
                        // Version lookup is attempted only while connected. Any exception during
                        // the remote call or JSON parsing is reported, logged, and replaced by the
                        // same empty result used when disconnected.
                        String versionJson = component.serviceApi.version();
                        insets = VersionParser.parse(new JSONObject(versionJson));
                    } catch (Exception ex) {
                        SdkWrapper.dispatchError(ErrorCode.ONE_DT_GENERAL_ERROR, ex);
                        SdkWrapper.logWarning("%s: resolveIgniteServiceVersion : unable to resolve version : %s", "IgniteAuthenticationComponent", ex.toString());
                        insets = new InsetsHolder(false, "");
                    }
                } else {
                    insets = new InsetsHolder(false, "");
                }
                // The version is stored before the follow-up task is posted, so that task finds it
                // already set when it runs on the main thread.
                component.serviceVersion = insets;

                MainThread.handler.post((ConfigTask) payload);

                break;
            case 1:
                EventLoopTask eventLoopTask = (EventLoopTask) target;

                count = 0;

                // Runs queued tasks inline; after 16 of them it hands itself back to the dispatcher when one is needed.
                do {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable e) {
                        // A failing task goes to the coroutine exception handler with an empty
                        // context and does not stop the remaining tasks.
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
                    }

                    Runnable next = eventLoopTask.nextTask();

                    // The loop ends only when the queue is empty, or when it hands itself back to
                    // the dispatcher below.
                    if (next == null) {
                        return;
                    }

                    payload = next;

                    count = count + 1;

                    // count is never reset, so after the 16th task the dispatch check runs after
                    // every later task. For example, at count 16 with dispatch not needed, the
                    // check repeats at 17, 18 and so on.
                    if (count >= 16) {
                        if (eventLoopTask.dispatcher.isDispatchNeeded(eventLoopTask)) {
                            eventLoopTask.dispatcher.dispatch(eventLoopTask, this);
                            return;
                        }
                    }

                } while (true);

            case 2:
                SessionState sessionState = (SessionState) target;
                SessionState sessionState1 = SessionState.instance;
                SdkRequest sdkRequest = (SdkRequest) payload;
                // prepare always runs before either check. canSend is consulted on the first test
                // only when sending is enabled.
                sdkRequest.prepare();
                if (sessionState.sendingEnabled && sdkRequest.canSend()) {
                    try {
                        // Every path in this case either breaks or returns, so control never falls
                        // into case 3.
                        SessionState.send(sessionState, sdkRequest);
                        break;
                    } catch (Throwable e) {
                        SessionState sessionState2 = SessionState.instance;
                        e.getMessage();

                        // A failed request is queued again unless the session is shutting down.
                        if (!sessionState.shuttingDown) {
                            SdkConfig2 sdkConfig = (SdkConfig2) sessionState.parent.reference.value;
                            // Failed or unsendable requests go back on the request queue of the
                            // SdkConfig2 held by the session's parent reference.
                            sdkConfig.getRequestQueue().add(sdkRequest);
                            break;
                        } else {
                            return;
                        }
                    }
                } else {
                    sdkRequest.canSend();
                    SdkConfig2 sdkConfig2 = (SdkConfig2) sessionState.parent.reference.value;
                    sdkConfig2.getRequestQueue().add(sdkRequest);
                    break;
                }

            case 3:
                ResultCallback2 resultCallback = (ResultCallback2) payload;
                try {
                    ConfigLauncher configManager = (ConfigLauncher) target;
                    // Reads the JSON string that the config-saving ConfigTask stores under this
                    // file and key. null means nothing has been saved yet.
                    String string = configManager.context.getSharedPreferences("singular-pref-config-manager", 0).getString("config_manager_config", null);
                    if (string == null) {
                        if (resultCallback != null) {
                            resultCallback.onComplete();
                        }
                    } else {
                        // A stored but unparseable value throws here and is handled below like a
                        // missing value, with onComplete.
                        ConfigData configData = ConfigData.fromJson(new JSONObject(string));

                        if (resultCallback != null) {
                            resultCallback.onResult(configData);
                        }
                    }
                } catch (Throwable e) {
                    int level = ConfigLauncher.logLevel;
                    DebugUtils.logError(e);
                    if (resultCallback != null) {
                        resultCallback.onComplete();
                        break;
                    }
                }

                break;
            case 4:
                ErrorReporter errorReporter = (ErrorReporter) target;

                try {
                    Context applicationContext = errorReporter.context;
                    Boolean limitDataSharing = (Boolean) payload;
                    // Device info is built from the reporter's context and the limit-data-sharing
                    // flag. If construction throws, the error is ignored and the previous
                    // deviceInfo, possibly null, stays in place for kind 5.
                    DeviceInfo deviceInfo = new DeviceInfo(applicationContext, limitDataSharing);
                    errorReporter.deviceInfo = deviceInfo;
                } catch (Throwable e) {

                }

                break;
            case 5:
                JSONObject json = new JSONObject();
                Throwable payloadError = (Throwable) payload;

                ErrorReporter errorReporter1 = (ErrorReporter) target;

                try {

                        // A null throwable produces a report with only an error field. Otherwise
                        // the report has the class simple name, message and full stack trace; for
                        // example, an IllegalStateException with message x gives name
                        // IllegalStateException and message x.
                        if (payloadError == null) {

                                json.put("error", "Throwable is null!");
                        } else {
                            json.put("name", payloadError.getClass().getSimpleName());
                            json.put("message", payloadError.getMessage());
                            json.put("stack_trace", Log.getStackTraceString(payloadError));

                            // Device fields are attached only when kind 4 has already stored
                            // device info.
                            if (errorReporter1.deviceInfo != null) {
                                JSONObject deviceJson = new JSONObject();

                                    deviceJson.put("aifa", errorReporter1.deviceInfo.advertisingId);
                                    deviceJson.put("appName", errorReporter1.deviceInfo.appName);
                                    deviceJson.put("appVersion", errorReporter1.deviceInfo.appVersion);
                                    deviceJson.put("deviceModel", errorReporter1.deviceInfo.deviceModel);
                                    deviceJson.put("deviceBrand", errorReporter1.deviceInfo.deviceBrand);
                                    deviceJson.put("deviceManufacturer", errorReporter1.deviceInfo.deviceManufacturer);
                                    deviceJson.put("osVersion", errorReporter1.deviceInfo.osVersion);
                                    deviceJson.put("sdkVersion", errorReporter1.deviceInfo.sdkVersion);
                                    deviceJson.put("isGooglePlayServicesAvailable", errorReporter1.deviceInfo.googlePlayServicesAvailable);
                                    json.put("device_info", deviceJson);

                            }

                        }
                    // Any failure while building or sending the report is ignored, so reporting
                    // never throws out of run.
                    ErrorReporter.report(errorReporter1, json);

                } catch (Throwable e) {
                }
                break;

            case 6:
                String value;
                Tracker tracker = (Tracker) payload;
                Map<String, Object> map = (Map<String, Object>) target;

                // Returns without any change when the map is null, has no entry for the key, or
                // holds a non-String there.
                if (map != null) {
                    Object entry = map.get(BaseService.decode("", ""));
                    if (entry != null) {
                        if (entry instanceof String) {
                            value = entry.toString();
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }

                String expected = BaseService.decode("", "");

                // Sets flag 0x10 once, stores the flags and notifies the registered callback.
                if (!expected.equals(value.toLowerCase(Locale.US))) {
                    PluginSettings settings = PluginSettings.instance;
                    if (!((settings.version & 16) != 0)) {
                        synchronized (settings) {
                            settings.version |= 16;
                            ApiClient wrapper = SdkWrapper.stateHolder;
                            String key = BaseService.decode("", "");
                            ((SharedPreferences) wrapper.payload).edit().putInt(key, settings.version).commit();
                            // After OR-ing 16 the value stays negative only if its sign bit was
                            // already set; for example, 3 becomes 19 and the callback runs.
                            // Exceptions from the callback are ignored.
                            if (settings.version > 0) {
                                com.vungle.ads.internal.a callbackTask = settings.config;
                                if (callbackTask != null) {
                                    try {
                                        callbackTask.call();

                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }
                break;

            case 7:
                SdkConfig2 payloadConfig = (SdkConfig2) payload;
                SdkConfig2 config = (SdkConfig2) target;
                // The started flag is set only at the end of the try block, so if any step throws
                // first, the flag stays false and a later run repeats the whole start-up.
                if (!config.started) {
                    try {
                        config.settings.getClass();
                        if (!DebugUtils.isEmpty(null)) {
                            config.settings.getClass();
                            SharedPreferences preferences = config.getPreferences();
                            SharedPreferences.Editor edit = preferences.edit();
                            edit.putString("fcm_device_token_key", null);
                            edit.commit();
                        }
                        String customUserId = config.settings.customUserId;
                        // A non-null custom user id is persisted and also copied into any device
                        // info that already exists.
                        if (customUserId != null) {
                            SharedPreferences userPreferences = config.getPreferences();
                            SharedPreferences.Editor userEdit = userPreferences.edit();
                            userEdit.putString("custom_user_id", customUserId);
                            userEdit.commit();
                            DeviceInfo existingDeviceInfo = config.deviceInfo;
                            if (existingDeviceInfo != null) {
                                existingDeviceInfo.customUserId = customUserId;
                            }
                        }
                        config.settings.getClass();
                        config.settings.getClass();
                        Application application = payloadConfig.application;
                        config.settings.getClass();
                        Boolean limitDataSharing = config.settings.limitDataSharing;
                        // Device info is rebuilt on the payload config from its application and
                        // the settings' limit-data-sharing flag.
                        payloadConfig.deviceInfo = new DeviceInfo(application, limitDataSharing);
                        if (DebugUtils.isEmpty(config.getPreferences().getString("custom-sdid", null))) {
                            config.settings.getClass();
                            if (!DebugUtils.isEmpty(null)) {
                                config.settings.getClass();
                                throw null;
                            }
                        }
                        Application configApplication = config.application;
                        ConfigLauncher configLauncher = new ConfigLauncher();
                        configLauncher.context = configApplication;
                        SdkWrapper sdkWrapper = new SdkWrapper(0);
                        ConfigService configService = new ConfigService();
                        configService.worker = sdkWrapper;
                        ReferrerAndInsetsListener referrerAndInsetsListener = new ReferrerAndInsetsListener(9, config, false, payloadConfig);

                        // The referrer tracker is launched only when no SessionManager instance
                        // exists yet.
                        if (SessionManager.instance == null) {
                            ReferrerTracker referrerTracker = new ReferrerTracker(configLauncher, configService, referrerAndInsetsListener);

                            configLauncher.launch(referrerTracker);
                        }
                        payloadConfig.sessionCallback = new SessionCallback(payloadConfig);
                        config.started = true;

                    } catch (Throwable e) {

                    }
                    }

                break;
            case 8:
                ((SdkConfig2) target).processEvent((SdkEvent) payload);
                break;
            case 9:
                ((com.unity3d.scar.adapter.common.f_2) target).c.show();
                break;
            case 10:
                ReferrerAndInsetsListener responseInsetsListener = (ReferrerAndInsetsListener) target;
                HashMap<String, String> hashMap = ((HashMap) responseInsetsListener.payload);
                SignalCallback signalCollectionListener = (SignalCallback) payload;

                // A non-empty signal map is delivered as a JSON object string; for example, a map
                // of a to 1 gives {"a":"1"}. An empty map with no failure text is reported as an
                // empty successful result, and one with failure text is reported as a failure.
                if (hashMap.size() > 0) {
                    signalCollectionListener.onSignalsCollected(new JSONObject(hashMap).toString());
                } else {
                    String failure = (String) responseInsetsListener.state;
                    if (failure == null) {
                        signalCollectionListener.onSignalsCollected("");
                    } else {
                        signalCollectionListener.onSignalsCollectionFailed(failure);
                    }
                }
                break;
            case 11:
                AutoCompleteHolder autoCompleteHolder = ((AutoCompleteHolder) ((HolderWrapper) target).delegate);

                AutoTextWatcher autoTextWatcher = autoCompleteHolder.textWatcher;

                EditText editText = (EditText) payload;

                // Kinds 11, 13 and 14 each detach the watcher held by the delegate of a
                // HolderWrapper, and each casts that delegate to a different holder type.
                editText.removeTextChangedListener(autoTextWatcher);

                break;
            case 12:
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) payload;

                boolean popupShowing = autoCompleteTextView.isPopupShowing();

                PopupWatcher popupWatcher = (PopupWatcher) target;

                DropdownView dropdownView = (DropdownView) popupWatcher.dropdown;

                // The listener is notified before the popupShowing field is assigned, so during
                // the call the field still holds the previous state unless that method sets it
                // itself.
                dropdownView.onPopupShowingChanged(popupShowing);

                DropdownView dropdownView1 = (DropdownView) popupWatcher.dropdown;

                dropdownView1.popupShowing = popupShowing;

                break;
            case 13:
                DropdownView dropdownView2 = (DropdownView) ((HolderWrapper) target).delegate;

                PopupWatcher popupWatcher1 = dropdownView2.textWatcher;

                AutoCompleteTextView autoCompleteTextView2 = (AutoCompleteTextView) payload;

                autoCompleteTextView2.removeTextChangedListener(popupWatcher1);

                break;

            case 14:
                EditView editView1 = (EditView) ((HolderWrapper) target).delegate;

                PopupWatcher popupWatcher2 = editView1.textWatcher;

                EditText editText2 = (EditText) payload;

                editText2.removeTextChangedListener(popupWatcher2);

                break;

            default:
                ((Requestable) payload).onRequest((Request) target);
        }
    }
}
