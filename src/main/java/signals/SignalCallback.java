/*
 * Receives either the collected signals string or an error message.
 */
package signals;

public interface SignalCallback {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
