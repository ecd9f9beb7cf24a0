package referrer;

import java.util.HashMap;

/**
 * The referrers received so far, by source ("intent", ...), each a map of the referrer and its
 * times; pendingEvents are the referrer events not yet sent.
 */
public final class EventSender {
  public static final HashMap referrerCache = new HashMap();
  public static final HashMap pendingEvents = new HashMap();

  public static void sendEvent(String referrer, String source, long clickTimestamp, long installBeginTimestamp,
      String installVersion, long serverClickTimestamp, long serverInstallBeginTimestamp) {
    HashMap values = new HashMap();
    values.put("referrer", referrer);
    values.put("clickTimestampSeconds", clickTimestamp);
    values.put("installBeginTimestampSeconds", installBeginTimestamp);
    values.put("installVersion", installVersion);
    values.put("clickTimestampServerSeconds", serverClickTimestamp);
    values.put("installBeginTimestampServerSeconds", serverInstallBeginTimestamp);
    synchronized (referrerCache) {
      referrerCache.put(source, values);
      pendingEvents.put(source, values);
    }
  }
}
