package event.batch;

import org.json.JSONObject;

import java.util.List;

/** The settings the host app gives the bundled SDK. */
public final class SdkSettings {
  public String apiKey;
  public String secret;
  public String customUserId;
  public Boolean limitDataSharing;
  public DeepLinkSettings deepLinkSettings;
  /** Hosts of the app's own short links. */
  public List<String> linkDomains;
  /** Receives the attribution info the server sends back. */
  public AttributionHandler attributionHandler;

  public interface AttributionHandler {
    void onAttributionInfo(JSONObject info);
  }
}
