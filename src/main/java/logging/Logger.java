package logging;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Tagged logger of the bundled analytics code, with the small helpers its callers use. ReferrerLogger and
 * TagLogger are this logger under the other names the code uses.
 */
public class Logger {

  public static final int level = 0;

  public final String tag;

  public Logger(String tag) {
    this.tag = tag;
  }

  public static boolean isEmpty(String s) {
    return s == null || s.trim().isEmpty();
  }

  public static void logError(Throwable e) {
    Log.e("Singular", "error", e);
  }

  /** Seconds since the given epoch milliseconds. */
  public static long secondsSince(long timestampMillis) {
    return (System.currentTimeMillis() - timestampMillis) / 1000L;
  }

  /** SHA-1 of the secret followed by the query, as lower-case hex; null when either is empty. */
  public static String sign(String query, String secret) {
    if (isEmpty(query) || isEmpty(secret)) {
      return null;
    }
    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-1");
      digest.update(secret.getBytes(StandardCharsets.UTF_8));
      digest.update(query.getBytes(StandardCharsets.UTF_8));
      StringBuilder hex = new StringBuilder();
      for (byte b : digest.digest()) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (Throwable e) {
      logError(e);
      return null;
    }
  }
}
