package event.batch;

import com.google.gson.Gson;

import org.json.JSONObject;

/** The SDK config sent by the server and kept in preferences as JSON (gson field names). */
public final class ConfigData {

  public static final int logLevel = 0;

  /** Whether events are batched. */
  public boolean batchEnabled;

  /** Seconds between two batch sends. */
  public long batchSendIntervalSeconds = 60L;

  public static ConfigData fromJson(JSONObject json) {
    return new Gson().fromJson(json.toString(), ConfigData.class);
  }
}
