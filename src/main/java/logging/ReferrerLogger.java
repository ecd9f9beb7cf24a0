package logging;

/** Tagged logger created by the event store and config classes. */
public final class ReferrerLogger {
  public final String tag;

  public ReferrerLogger(String tag) {
    this.tag = tag;
  }
}
