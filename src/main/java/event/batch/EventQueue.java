package event.batch;

import java.io.IOException;
import java.util.concurrent.Executors;

import app.tasks.TaskRunner;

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

  /** Sends what is queued, off the calling thread (by the instance's sender unless one is set). */
  public void flush() {
    if (sender == null) {
      sender = new batch.BatchSender(SdkCore.instance.application, this);
    }
    Executors.newSingleThreadExecutor().execute(new TaskRunner(sender, 3));
  }
}
