package app.json;

@H2.h_2(with = JsonValueSerializer.class)
public abstract class JsonValueBase extends JsonElement {
    public static final JsonPrimitiveCompanion Companion = new JsonPrimitiveCompanion();

    @Override
    public String toString() {
        return render();
    }

    public abstract String render();
}
