package app.serialization.core;

import kotlinx.serialization.KSerializer;

/**
 * Extends H2.c_2 and exposes two H2.c_2 arrays, one for children and one for type parameters.
 */
public interface TypeSerializerProvider extends KSerializer {
    KSerializer[] childSerializers();

    KSerializer[] typeParametersSerializers();
}
