package event.batch;

import android.content.Context;

/** Short names of DebugUtils: g = isEmpty, j = clearRetryCount, a = logError. */
public final class e0_2 {
  public static boolean g(String s) {
    return DebugUtils.isEmpty(s);
  }

  public static void j(Context context, String kind) {
    DebugUtils.clearRetryCount(context, kind);
  }

  public static void a(Throwable e) {
    DebugUtils.logError(e);
  }
}
