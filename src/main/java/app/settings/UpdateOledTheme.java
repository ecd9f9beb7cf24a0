/*
 * Immutable settings event holding one oledTheme flag. Two events are equal, and hash alike,
 * exactly when their flags match.
 */
package app.settings;

public final class UpdateOledTheme implements SettingUiEvent {
    public final boolean oledTheme;

    public UpdateOledTheme(boolean oledTheme) {
        this.oledTheme = oledTheme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdateOledTheme) && this.oledTheme == ((UpdateOledTheme) obj).oledTheme;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.oledTheme);
    }

    @Override
    public final String toString() {
        // UpdateOledTheme(true) prints as UpdateOledTheme(oledTheme=true).
        return "UpdateOledTheme(oledTheme=" + this.oledTheme + ")";
    }
}
