package sdk.core;

public interface ServiceListener {
    // The partner service is bound and its version resolved.
    void onServiceReady(IgniteConnection connection);
}
