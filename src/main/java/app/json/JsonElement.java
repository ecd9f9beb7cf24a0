package app.json;

/**
 * The annotation names JsonElementSerializer as this type's serializer.
 */
@H2.h_2(with = JsonElementSerializer.class)
public abstract class JsonElement {
    public static final JsonElementCompanion Companion = new JsonElementCompanion();
}
