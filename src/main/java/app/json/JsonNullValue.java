package app.json;

@H2.h_2(with = JsonNullSerializer.class)
public final class JsonNullValue extends JsonValueBase {
    /**
     * Shared singleton. Both render and toString return the four-character text null.
     */
    public static final JsonNullValue INSTANCE = new JsonNullValue();
    public static final a2.f_2 lazySerializer = a2.a.c(a2.g_2.PUBLICATION, ComposableLambdaHolder.nullSerializerFactory);

    @Override // app.json.JsonValueBase
    public final String render() {
        return "null";
    }

    public final H2.c_2 serializer() {
        return (H2.c_2) lazySerializer.getValue();
    }
}
