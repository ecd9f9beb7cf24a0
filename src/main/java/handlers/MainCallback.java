package handlers;

import android.os.Handler;
import android.os.Message;

/** Main-looper callback owned by an object; it handles no message itself. */
public final class MainCallback implements Handler.Callback {
  public final Object owner;

  public MainCallback(Object owner) {
    this.owner = owner;
  }

  @Override
  public boolean handleMessage(Message msg) {
    return false;
  }
}
