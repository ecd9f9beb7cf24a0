package app.serialization.core;

import kotlinx.serialization.KSerializer;

/**
 * The field is final, so the held H2.c_2 is fixed at construction.
 */
public final class SerializerHolder {
    public final KSerializer serializer;

    public SerializerHolder(KSerializer serializer) {
        this.serializer = serializer;
    }
}
