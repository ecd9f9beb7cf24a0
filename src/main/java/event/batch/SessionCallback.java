package event.batch;

import android.app.Application;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import java.lang.reflect.Proxy;

/**
 * The app session: its id (its start time), the event sequence and the last pause, kept in
 * "singular-pref-session". Activity resumes and pauses reach it through ActivityLifecycleProxy.
 */
public final class SessionCallback {
  /** A resume later than this after the last pause starts a new session. */
  public static final long SESSION_TIMEOUT_MS = 60_000L;

  public final SdkConfig2 config;
  public long sessionId = -1L;
  public long lastSessionPauseTime = -1L;
  public long sequence;
  public boolean inForeground;
  public boolean lifecycleProxyAttached;
  public NetworkChangeReceiver networkReceiver;

  public SessionCallback(SdkConfig2 config) {
    this.config = config;
    Application application = config.application;
    SharedPreferences prefs = application.getSharedPreferences("singular-pref-session", 0);
    sessionId = prefs.getLong("id", -1L);
    lastSessionPauseTime = prefs.getLong("lastSessionPauseTime", -1L);
    sequence = prefs.getLong("seq", 0L);
    Object callbacks = Proxy.newProxyInstance(Application.ActivityLifecycleCallbacks.class.getClassLoader(),
        new Class[] {Application.ActivityLifecycleCallbacks.class}, new ActivityLifecycleProxy(this));
    application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) callbacks);
  }

  public long getStartTime() {
    return sessionId;
  }

  /** A first resume, or one after the session timed out, starts a new session at that time. */
  public void handleResume(long timestamp) {
    if (sessionId <= 0L || lastSessionPauseTime <= 0L || timestamp - lastSessionPauseTime > SESSION_TIMEOUT_MS) {
      sessionId = timestamp;
      sequence = 0L;
    }
  }

  /** In the foreground the network changes are listened to, to flush the queue on reconnect. */
  public void onForeground() {
    if (networkReceiver == null) {
      networkReceiver = new NetworkChangeReceiver(config);
    }
    config.application.registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
  }
}
