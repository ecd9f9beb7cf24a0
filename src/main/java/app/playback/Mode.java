/*
 * Three playback modes; declaration order fixes each constant's ordinal value.
 */
package app.playback;

public enum Mode {
    NORMAL,
    SAFE,
    MAX,
}
