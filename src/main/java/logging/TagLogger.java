package logging;

/** {@link Logger} under the name ApiClient uses for its default payload. */
public final class TagLogger extends Logger {
  public TagLogger(String tag) {
    super(tag);
  }
}
