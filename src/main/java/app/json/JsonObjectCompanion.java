package app.json;

public final class JsonObjectCompanion {
    /**
     * Always returns the shared JsonObjectSerializer singleton.
     */
    public final H2.c_2 serializer() {
        return JsonObjectSerializer.INSTANCE;
    }
}
