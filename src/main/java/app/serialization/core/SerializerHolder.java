package app.serialization.core;

import kotlinx.serialization.KSerializer;

/**
 * The field is final, so the held KSerializer is fixed at construction.
 */
public final class SerializerHolder {
    public final KSerializer serializer;

    public SerializerHolder(KSerializer serializer) {
        this.serializer = serializer;
    }
}
