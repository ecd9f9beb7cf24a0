/*
 * Decoder contract that also exposes, through getters, its PolymorphicSerializerBase and a root
 * JsonElement.
 */
package app.json;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

public interface PolymorphicCodec extends Decoder, CompositeDecoder {
    PolymorphicSerializerBase getPolymorphic();

    JsonElement getRoot();
}
