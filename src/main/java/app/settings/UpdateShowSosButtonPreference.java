/*
 * Immutable settings event holding one sosButtonPreference flag. equals matches on that flag only,
 * and hashCode and toString read the same field.
 */
package app.settings;

public final class UpdateShowSosButtonPreference implements SettingUiEvent {
    public final boolean sosButtonPreference;

    public UpdateShowSosButtonPreference(boolean sosButtonPreference) {
        this.sosButtonPreference = sosButtonPreference;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null, or an object of any other type, compares unequal here because the instanceof check
        // fails first.
        return (obj instanceof UpdateShowSosButtonPreference) && this.sosButtonPreference == ((UpdateShowSosButtonPreference) obj).sosButtonPreference;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.sosButtonPreference);
    }

    @Override
    public final String toString() {
        // UpdateShowSosButtonPreference(false) prints as
        // UpdateShowSosButtonPreference(sosButtonPreference=false).
        return "UpdateShowSosButtonPreference(sosButtonPreference=" + this.sosButtonPreference + ")";
    }
}
