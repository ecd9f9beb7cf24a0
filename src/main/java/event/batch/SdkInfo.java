package event.batch;

/** Fixed facts of the bundled SDK sent with each request. */
public final class SdkInfo {
  public static final String userAgent = "Android " + System.getProperty("http.agent", "");
}
