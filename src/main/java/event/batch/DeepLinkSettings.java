package event.batch;

/** Where deferred deep links go, and how late (seconds after the request) one may still come. */
public final class DeepLinkSettings {
  public long timeout = 60L;
  public Handler handler;

  public interface Handler {
    void onDeepLink(String link);
  }
}
