/*
 * Immutable settings event holding one visible flag. Events are equal when their flags match, are
 * hashed with Boolean.hashCode and print as UpdateThemeDialog(visible=...).
 */
package app.settings;

public final class UpdateThemeDialog implements SettingUiEvent {
    public final boolean visible;

    public UpdateThemeDialog(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two separate UpdateThemeDialog(true) objects still compare equal, because only the flag
        // is checked.
        return (obj instanceof UpdateThemeDialog) && this.visible == ((UpdateThemeDialog) obj).visible;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.visible);
    }

    @Override
    public final String toString() {
        return "UpdateThemeDialog(visible=" + this.visible + ")";
    }
}
