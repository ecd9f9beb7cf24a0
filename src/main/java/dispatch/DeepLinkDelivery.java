package dispatch;

import event.batch.DeepLinkSettings;

/** Hands a deferred deep link to the app's handler (posted on the main thread). */
public final class DeepLinkDelivery implements Runnable {
  public final DeepLinkSettings settings;
  public final String link;

  public DeepLinkDelivery(DeepLinkSettings settings, String link) {
    this.settings = settings;
    this.link = link;
  }

  @Override
  public void run() {
    settings.handler.onDeepLink(link);
  }
}
