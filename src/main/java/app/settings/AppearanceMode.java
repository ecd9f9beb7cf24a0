/*
 * Three appearance choices, DEFAULT, LIGHT and DARK, which UpdateAppearance events carry.
 */
package app.settings;

public enum AppearanceMode {
    DEFAULT,
    LIGHT,
    DARK
}
