package app.json;

public final class JsonPrimitiveCompanion {
    /**
     * Always returns the shared JsonValueSerializer instance and never builds a new one.
     */
    public final H2.c_2 serializer() {
        return JsonValueSerializer.INSTANCE;
    }
}
