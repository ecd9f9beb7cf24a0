package event.batch;

import java.io.IOException;

/** The persistent queue of events waiting to be sent (an ApiClient over a BatchStore) and its sender. */
public final class EventQueue {
  public final ApiClient store;
  /** What sends the oldest queued event (TaskRunner kind 3); built at the first flush. */
  public Object sender;

  public EventQueue(BatchStore database) {
    this.store = new ApiClient(database, 0);
  }

  public synchronized void add(SdkRequest event) {
    try {
      store.insertEvent(event.encode());
    } catch (IOException e) {
      DebugUtils.logError(e);
    }
  }

  /** Sends what is queued, off the calling thread, on the thread of the instance's sender. */
  public void flush() {
    if (sender == null) {
      sender = new batch.BatchSender(SdkCore.instance.application, this);
    }
    ((batch.BatchSender) sender).scheduleNext();
  }
}
