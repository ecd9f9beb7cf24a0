package event.batch;

import java.io.IOException;

/** Sends requests for the SDK instance it belongs to; instance is the current one. */
public final class SessionState {
  public static SessionState instance;

  public final Parent parent;
  public volatile boolean sendingEnabled = true;
  public volatile boolean shuttingDown;

  public SessionState(SdkCore core) {
    this.parent = new Parent(new Ref(core));
  }

  /** On a pause the queued events are sent. */
  public void onPause() {
    EventQueue queue = ((SdkCore) parent.reference.value).queue;
    if (queue != null) {
      queue.flush();
    }
  }

  /** Sends the request; a request the server did not take throws, so the caller queues it again. */
  public static void send(SessionState state, SdkRequest request) throws IOException {
    if (!request.load((SdkCore) state.parent.reference.value)) {
      throw new IOException("request not sent: " + request.path);
    }
  }

  public static final class Parent {
    public final Ref reference;

    Parent(Ref reference) {
      this.reference = reference;
    }
  }

  public static final class Ref {
    public final Object value;

    Ref(Object value) {
      this.value = value;
    }
  }
}
