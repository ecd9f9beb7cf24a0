package app.json;

/**
 * The root can be read here but not set. PolymorphicDecoder provides the setter.
 */
public interface PolymorphicCodec extends K2.e_2, K2.c_2 {
    PolymorphicSerializerBase getPolymorphic();

    JsonElement getRoot();
}
