package parser;

import org.json.JSONObject;

import model.InsetsHolder;

/**
 * Reads the version reply of the partner service.
 */
public final class VersionParser {
    public static InsetsHolder parse(JSONObject json) {
        String version = json.optString("version", "");
        return new InsetsHolder(!version.isEmpty(), version);
    }
}
