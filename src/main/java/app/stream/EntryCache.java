package app.stream;

import java.util.LinkedHashMap;

/**
 * The pool of cache entries, by key. Callers change entries under its lock.
 */
public final class EntryCache {
    public final LinkedHashMap<String, CacheEntry> entries = new LinkedHashMap<>();

    public final void removeEntry(CacheEntry entry) {
        entries.remove(entry.key);
    }
}
