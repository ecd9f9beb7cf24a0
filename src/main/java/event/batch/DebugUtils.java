package event.batch;

import android.content.Context;
import android.content.SharedPreferences;

import logging.Logger;

/** Logging and small helpers of the batch code. */
public final class DebugUtils {

  public static final int level = 0;
  public static final int logLevel = 0;

  public static boolean isEmpty(String s) {
    return Logger.isEmpty(s);
  }

  public static void logError(Throwable e) {
    Logger.logError(e);
  }

  public static void logException(Throwable e) {
    Logger.logError(e);
  }

  /** Counts one more attempt of the given request kind and returns the count so far. */
  public static int retryCount(Context context, String kind) {
    SharedPreferences prefs = context.getSharedPreferences("singular-pref-retry", 0);
    int count = prefs.getInt(kind, 0) + 1;
    prefs.edit().putInt(kind, count).commit();
    return count;
  }

  /** A request kind that got through starts counting its attempts anew. */
  public static void clearRetryCount(Context context, String kind) {
    context.getSharedPreferences("singular-pref-retry", 0).edit().remove(kind).commit();
  }

  /** Keeps the time of the last event sent. */
  public static void saveLastSent(Context context, String sentAt) {
    context.getSharedPreferences("singular-pref-last-sent", 0).edit().putString("last_sent", sentAt).commit();
  }
}
