package event.batch;

/** The host app as the server knows it. */
public final class AppInfo {
  public String id;
}
