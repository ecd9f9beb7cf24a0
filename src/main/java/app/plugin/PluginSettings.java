package app.plugin;

/**
 * Integrity flag bits (kept in preferences by the tasks that set them) and the callback registered for them.
 */
public final class PluginSettings {
    public static final PluginSettings instance = new PluginSettings();

    public int version;

    public com.vungle.ads.internal.a config;

    public com.vungle.ads.internal.a getCallback() {
        return config;
    }
}
