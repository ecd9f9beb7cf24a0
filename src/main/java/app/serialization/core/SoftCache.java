package app.serialization.core;

import kotlin.jvm.functions.Function0;

import java.lang.ref.SoftReference;

public final class SoftCache {
    /**
     * Must hold a non-null reference before getOrCreate runs. It is volatile so unsynchronized
     * reads see the latest reference.
     */
    public volatile SoftReference cache;

    // Returns the cached value, rebuilding it with the factory once the reference has been cleared.
    public final synchronized Object getOrCreate(Function0 factory) {
        Object result;
        Object value = this.cache.get();
        // The collector may clear the value, so the factory can run again on a later call.
        if (value == null) {
            value = factory.invoke();
            this.cache = new SoftReference<>(value);
        }
        result = value;
        return result;
    }
}
