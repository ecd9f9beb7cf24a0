/*
 * Immutable settings event holding one dynamicTheme flag; it is equal by that flag, hashed by it
 * and printed as UpdateDynamicTheme(dynamicTheme=...).
 */
package app.settings;

public final class UpdateDynamicTheme implements SettingUiEvent {
    public final boolean dynamicTheme;

    public UpdateDynamicTheme(boolean dynamicTheme) {
        this.dynamicTheme = dynamicTheme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdateDynamicTheme) && this.dynamicTheme == ((UpdateDynamicTheme) obj).dynamicTheme;
    }

    @Override
    public final int hashCode() {
        // true hashes to 1231 and false to 1237, which keeps hashCode consistent with equals.
        return Boolean.hashCode(this.dynamicTheme);
    }

    @Override
    public final String toString() {
        return "UpdateDynamicTheme(dynamicTheme=" + this.dynamicTheme + ")";
    }
}
