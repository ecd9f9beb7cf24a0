/*
 * Reports a code and message for an SdkConfig2, answering a boolean.
 */
package event.batch;

public interface ResultCallback {
    boolean onResult(SdkConfig2 config, int code, String message);
}
