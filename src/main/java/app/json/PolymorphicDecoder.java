package app.json;

public interface PolymorphicDecoder extends K2.f_2, K2.d {
    PolymorphicSerializerBase getPolymorphic();

    /**
     * The root is writable here, unlike PolymorphicCodec, which exposes only a getter.
     */
    void setRoot(JsonElement jsonElement);
}
