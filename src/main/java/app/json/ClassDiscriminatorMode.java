/*
 * Three fixed modes, with ordinals 0 for NONE, 1 for ALL_JSON_OBJECTS and 2 for POLYMORPHIC.
 */
package app.json;

public enum ClassDiscriminatorMode {
    NONE,
    ALL_JSON_OBJECTS,
    POLYMORPHIC
}
