package event.batch;

import android.os.Handler;
import android.os.HandlerThread;

/** The SDK's worker thread; tasks are posted to its handler. */
public final class SdkWorker extends HandlerThread {
  private Handler handler;

  public SdkWorker(String name) {
    super(name);
  }

  public synchronized Handler getHandler() {
    if (handler == null) {
      if (getState() == State.NEW) {
        start();
      }
      handler = new Handler(getLooper());
    }
    return handler;
  }
}
