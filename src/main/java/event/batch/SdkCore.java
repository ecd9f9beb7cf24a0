package event.batch;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.HashMap;

import sdk.core.MultiTask;
import service.BaseService;

/**
 * The running SDK instance (SdkConfig2 is the one concrete kind): the app, its settings, the
 * session, the referrers collected at start-up and the event queue. instance is the current one.
 */
public abstract class SdkCore extends BaseService {

  public static SdkConfig2 instance;

  public Application application;
  public SdkSettings settings = new SdkSettings();
  public DeviceInfo deviceInfo;
  public boolean started;
  public SessionCallback sessionCallback;
  public SdkWorker worker;
  public SdkEnvironment environment = new SdkEnvironment();
  public AppInfo app = new AppInfo();
  public EventQueue queue;

  /** Referrers collected at start-up. */
  public boolean collectReferrers = true;
  public HashMap facebookReferrer;
  public String dtReferrer;
  public HashMap samsungReferrer;
  public java.util.Map installReferrer;

  public SharedPreferences getPreferences() {
    return application.getSharedPreferences("singular-pref", 0);
  }

  public Context getContext() {
    return application;
  }

  public SdkSettings getConfig() {
    return settings;
  }

  public SessionCallback getSession() {
    return sessionCallback;
  }

  public EventQueue getEventQueue() {
    return queue;
  }

  public EventQueue getRequestQueue() {
    return queue;
  }

  /** Queued events are sent once the SDK has started. */
  public boolean getBatchEnabled() {
    return started;
  }

  /** Builds the event's payload and queues it (TaskRunner kind 8), on the worker. */
  public void processEvent(SdkEvent event) {
    worker.getHandler().post(new app.tasks.TaskRunner(event, 8));
  }

  public void handleAttributionInfo(JSONObject attributionInfo) {
    SdkSettings.AttributionHandler handler = settings.attributionHandler;
    if (handler != null) {
      handler.onAttributionInfo(attributionInfo);
    }
  }

  /** Start-up after the referrers: settings, device info, config and session (MultiTask kind 7). */
  public static void continueStartup(long timestamp) {
    SdkConfig2 core = instance;
    new MultiTask(7, core, core).run();
  }
}
