package event.batch;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

/**
 * A request to the attribution server: its path, creation time and parameters (a map of strings
 * that skips empty values). Stored as JSON by encode and read back by decode.
 */
public class SdkRequest extends NonNullMap {

  public static final int logLevel = 0;

  public final String path;
  public final long timestamp;

  public SdkRequest(String path, long timestamp) {
    this.path = path;
    this.timestamp = timestamp;
  }

  public long timestamp() {
    return timestamp;
  }

  public void prepare() {
  }

  public boolean canSend() {
    return path != null;
  }

  public String encode() {
    try {
      return new JSONObject().put("path", path).put("timestamp", timestamp).put("params", new JSONObject((Map) this)).toString();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  public static SdkRequest decode(String stored) throws JSONException {
    JSONObject json = new JSONObject(stored);
    SdkRequest request = new SdkRequest(json.getString("path"), json.getLong("timestamp"));
    JSONObject params = json.getJSONObject("params");
    for (Iterator<String> it = params.keys(); it.hasNext(); ) {
      String key = it.next();
      request.put(key, params.getString(key));
    }
    return request;
  }

  /** Sends the request; true when the server's reply was taken (ApiClient.onResult). */
  public boolean load(SdkCore core) throws IOException {
    final boolean[] accepted = {false};
    new ApiClient(0).sendRequest(path, this, null, new RequestCallback() {
      @Override
      public void onResponse(int code, String body) {
        accepted[0] = new ApiClient(SdkRequest.this, 0).onResult((SdkConfig2) core, code, body);
      }

      @Override
      public void onFailure(String message) {
      }
    });
    return accepted[0];
  }
}
