package app.serialization.core;

import kotlinx.serialization.KSerializer;

/**
 * Extends KSerializer and exposes two KSerializer arrays, one for children and one for type parameters.
 */
public interface TypeSerializerProvider extends KSerializer {
    KSerializer[] childSerializers();

    KSerializer[] typeParametersSerializers();
}
