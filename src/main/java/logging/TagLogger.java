package logging;

/** Tagged logger held as the payload of ApiClient instances built with a default type code. */
public final class TagLogger {
  public final String tag;

  public TagLogger(String tag) {
    this.tag = tag;
  }
}
