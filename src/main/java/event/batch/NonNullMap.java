/*
 * HashMap whose puts all go through putIfNotEmpty, so empty values are dropped instead of stored.
 */
package event.batch;

import java.util.HashMap;

/**
 * Map that silently skips empty values.
 */
public abstract class NonNullMap extends HashMap {
    public final String putIfNotEmpty(String key, String value) {
        // A skipped value leaves any earlier mapping for the key in place.
        if (DebugUtils.isEmpty(value)) return null;
        return (String) super.put(key, value);
    }

    @Override
    public final Object put(Object key, Object value) {
        // Both arguments are cast to String, so other types throw ClassCastException.
        return putIfNotEmpty((String) key, (String) value);
    }
}
