package app.stream;

/**
 * An entry of an {@link EntryCache}: how many of its sources are open, and whether it is to be removed
 * once none is.
 */
public final class CacheEntry {
    public final String key;
    public int sourceCount;
    public boolean pendingRemoval;

    public CacheEntry(String key) {
        this.key = key;
    }
}
