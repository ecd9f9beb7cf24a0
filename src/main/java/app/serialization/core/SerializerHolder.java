package app.serialization.core;

/**
 * The field is final, so the held H2.c_2 is fixed at construction.
 */
public final class SerializerHolder {
    public final H2.c_2 serializer;

    public SerializerHolder(H2.c_2 serializer) {
        this.serializer = serializer;
    }
}
