/*
 * A BaseService whose two callbacks each hand their work to a fresh single-thread executor. A
 * received config goes to a ConfigTask, and a config load goes to a MultiTask of type 3 carrying
 * the callback. Calling shutdown right after execute lets the one queued task finish before the
 * thread ends.
 */
package event.batch;

import android.content.Context;

import service.BaseService;
import sdk.core.ConfigTask;
import sdk.core.MultiTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.ReferrerLogger;

public final class ConfigLauncher extends BaseService {

  public static final int logTag = 0;

  public static final int logLevel = 0;

  static {
    String TAG = ConfigLauncher.class.getSimpleName();
    new ReferrerLogger(TAG);
  }

  public Context context;

  @Override
  public final void onConfigReceived(ConfigData data) {
    ConfigTask task = new ConfigTask(this, data);
    ExecutorService executor = Executors.newSingleThreadExecutor();
    executor.execute(task);
    executor.shutdown();
  }

  @Override
  public final void loadConfig(ResultCallback2 callback) {
    int taskType = 3;
    MultiTask task = new MultiTask(taskType, this, callback);
    ExecutorService executor = Executors.newSingleThreadExecutor();
    executor.execute(task);
    executor.shutdown();
  }
}
