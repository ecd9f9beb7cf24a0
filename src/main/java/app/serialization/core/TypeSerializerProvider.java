package app.serialization.core;

/**
 * Extends H2.c_2 and exposes two H2.c_2 arrays, one for children and one for type parameters.
 */
public interface TypeSerializerProvider extends H2.c_2 {
    H2.c_2[] childSerializers();

    H2.c_2[] typeParametersSerializers();
}
