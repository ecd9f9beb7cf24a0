/*
 * Holds a context and an endpoint, and sends each report passed to it as one UTF-8 JSON POST,
 * logging any failure instead of throwing.
 */
package event.batch;

import android.content.Context;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Error reports: MultiTask kind 4 reads the device info, kind 5 builds the JSON report and hands it to
 * report(), which posts it to the endpoint.
 */
public final class ErrorReporter {
    public final Context context;
    public final String endpoint;
    public DeviceInfo deviceInfo;

    public ErrorReporter(Context context, String endpoint) {
        this.context = context;
        this.endpoint = endpoint;
    }

    /**
     * Each call opens its own connection and sends the body once, with no retry.
     */
    public static void report(ErrorReporter reporter, JSONObject json) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(reporter.endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream out = connection.getOutputStream();
            out.write(json.toString().getBytes("UTF-8"));
            out.close();
            // Reading the response code makes the request complete, but the status is ignored.
            connection.getResponseCode();
        } catch (Throwable e) {
            // Any failure, from a bad URL to a network error, is only logged, so the caller never
            // sees an exception.
            DebugUtils.logError(e);
        } finally {
            if (connection != null) {
                // This runs on both success and failure. connection is null only when building or
                // opening the URL threw.
                connection.disconnect();
            }
        }
    }
}
