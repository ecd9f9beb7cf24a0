package logging;

/** {@link Logger} under the name the event store and config classes use. */
public final class ReferrerLogger extends Logger {
  public ReferrerLogger(String tag) {
    super(tag);
  }
}
