/*
 * Encoder contract that exposes its PolymorphicSerializerBase and receives a root JsonElement
 * through a setter, where PolymorphicCodec only reads one.
 */
package app.json;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public interface PolymorphicDecoder extends Encoder, CompositeEncoder {
    PolymorphicSerializerBase getPolymorphic();

    void setRoot(JsonElement jsonElement);
}
