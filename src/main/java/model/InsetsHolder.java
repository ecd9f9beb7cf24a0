package model;

/**
 * The partner service's version: whether one was read, and its text ("" when none).
 */
public final class InsetsHolder {
    public final boolean resolved;
    public final String version;

    public InsetsHolder(boolean resolved, String version) {
        this.resolved = resolved;
        this.version = version;
    }
}
