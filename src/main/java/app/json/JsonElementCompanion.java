package app.json;

public final class JsonElementCompanion {
    /**
     * Always returns the shared JsonElementSerializer singleton.
     */
    public final H2.c_2 serializer() {
        return JsonElementSerializer.INSTANCE;
    }
}
