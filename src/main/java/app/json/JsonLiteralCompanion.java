package app.json;

public final class JsonLiteralCompanion {
    /**
     * Always returns the shared JsonLiteralSerializer singleton.
     */
    public final H2.c_2 serializer() {
        return JsonLiteralSerializer.INSTANCE;
    }
}
