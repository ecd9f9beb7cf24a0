package service;

import event.batch.ConfigData;
import event.batch.ResultCallback2;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A config source: it loads a config and hands it to a callback, and may be told of a config
 * received elsewhere. Also holds the small static helpers the bundled code calls on it.
 */
public abstract class BaseService {

  public void onConfigReceived(ConfigData data) {
  }

  public abstract void loadConfig(ResultCallback2 callback);

  /** Starts loading, as loadConfig does. */
  public final void launch(ResultCallback2 callback) {
    loadConfig(callback);
  }

  /** Hidden strings stay hidden: the value is returned as it is. */
  public static String decode(String value, String key) {
    return value;
  }

  /** Hidden preference keys stay hidden: the value is returned as it is. */
  public static String prefKey(String value, String key) {
    return decode(value, key);
  }

  public static void log(Object task, Object queue, String message) {
    Logger.getLogger(BaseService.class.getName()).log(Level.FINE, "{0} {1} {2}", new Object[] {message, task, queue});
  }

  /** Formats nanoseconds as milliseconds with a unit. */
  public static String formatDuration(long nanos) {
    return String.format(java.util.Locale.US, "%.4g ms ", nanos / 1_000_000.0);
  }
}
