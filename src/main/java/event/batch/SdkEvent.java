package event.batch;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * An event of the app (name, extra data, time) or, at start-up, the receiver of the Google Play
 * install referrer for the instance, counting down the start-up latch when it is in.
 */
public final class SdkEvent {
  public final Object config;
  public final CountDownLatch latch;
  public final long timestamp;
  public Object name;
  public Object data;

  public SdkEvent(Object config, CountDownLatch latch, long timestamp) {
    this.config = config;
    this.latch = latch;
    this.timestamp = timestamp;
  }

  public SdkEvent(String name, String data, long timestamp) {
    this((Object) null, null, timestamp);
    this.name = name;
    this.data = data;
  }

  /** The install referrer values (null when none came). */
  public void onReferrer(Map values) {
    ((SdkCore) config).installReferrer = values;
    latch.countDown();
  }
}
