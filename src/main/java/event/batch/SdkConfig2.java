package event.batch;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bottomsheet.BottomSheetTask;
import app.state.ConfigCallback;
import service.BaseService;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import I1.ReferrerAndInsetsListener;
import logging.ReferrerLogger;

public final class SdkConfig2 extends SdkCore {

  public static final int logTag = 0;

  public SdkWrapper wrapper;

  static {
    String TAG = SdkConfig2.class.getSimpleName();
    new ReferrerLogger(TAG);
  }

  /**
   * The SDK's start: the instance for the app and its settings, with its worker, its event queue,
   * the flag preferences and the session state; the start-up (referrers, then MultiTask kind 7)
   * runs on the worker.
   */
  public static void init(Application application, SdkSettings settings) {
    SdkConfig2 core = new SdkConfig2();
    core.application = application;
    core.settings = settings;
    core.app.id = settings.apiKey;
    core.worker = new SdkWorker("sdk-worker");
    core.queue = new EventQueue(new QueueDatabase(application, "sdk-events.db"));
    ApiClient.stateHolder.payload = new ReferrerAndInsetsListener(application).payload;
    SessionState.instance = new SessionState(core);
    instance = core;
    core.worker.getHandler().post(new ReferrerTask(core, System.currentTimeMillis(), 2));
  }

  /**
   * While retries are above zero, schedules a retry after 3000 ms. At zero or below, calls
   * onComplete if a callback was given. Each call creates its own scheduler, shut down once its
   * retry has run.
   */
  public static void scheduleCallback(@NonNull SdkConfig2 config, @Nullable ResultCallback2 callback, int retries) {
    ScheduledExecutorService svc = Executors.newSingleThreadScheduledExecutor();
    if (retries > 0) {
      BottomSheetTask task = new BottomSheetTask(config, callback, retries, 1);
      svc.schedule(task, 3000L, TimeUnit.MILLISECONDS);
    } else if (callback != null) {
      callback.onComplete();
    }
    svc.shutdown();

  }

  @Override
  public final void onConfigReceived(ConfigData data) {
  }

  public final void fetchConfig(ResultCallback2 callback, int retryCount) {
    HashMap queryMap = new HashMap();
    DeviceInfo deviceInfo = SdkCore.instance.deviceInfo;
    if (deviceInfo != null) {
      queryMap.put("sdk", deviceInfo.sdk);
      queryMap.put("p", deviceInfo.platform);
      queryMap.put("n", deviceInfo.packageName);
      queryMap.put("i", deviceInfo.installId);
      queryMap.put("v", deviceInfo.appVersion);
    }

    // The attempt count is sent only when it exceeds 3, so 4 attempts adds rc=4 and 3 adds
    // nothing.
    int configRetryCount = DebugUtils.retryCount(SdkCore.instance.application, "config");
    if (configRetryCount > 3) {
      queryMap.put("rc", String.valueOf(configRetryCount));
    }

    ConfigCallback listener = new ConfigCallback(this, callback, retryCount);
    SdkWrapper interactor = wrapper;
    interactor.getClass();
    // The request runs on a new single-thread executor, so the listener is called from that
    // thread; the executor's thread ends after the request.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    executor.execute(new ConfigFetchTask(interactor, queryMap, listener));
    executor.shutdown();
  }

  @Override
  public final void loadConfig(ResultCallback2 callback) {
    // Config loading starts with 3 retries.
    fetchConfig(callback, 3);
  }
}
