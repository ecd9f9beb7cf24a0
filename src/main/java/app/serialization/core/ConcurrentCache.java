/*
 * Wraps one ConcurrentHashMap, which, like any ConcurrentHashMap, rejects null keys and null
 * values.
 */
package app.serialization.core;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache {
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
}
