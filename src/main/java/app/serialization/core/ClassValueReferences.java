package app.serialization.core;

import java.lang.ref.SoftReference;

/**
 * One SoftCache per class, empty until its first getOrCreate (kotlinx-serialization keeps its own one
 * file-private). Used where ClassValueSupport.hasClassValue is true.
 */
public final class ClassValueReferences extends ClassValue<SoftCache> {
    @Override
    protected SoftCache computeValue(Class<?> type) {
        SoftCache slot = new SoftCache();
        slot.cache = new SoftReference<>(null);
        return slot;
    }
}
