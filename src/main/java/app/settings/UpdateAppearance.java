/*
 * Immutable settings event carrying one AppearanceMode. Equality compares the enum constant by
 * identity, which is exact because each constant exists as a single instance.
 */
package app.settings;

public final class UpdateAppearance implements SettingUiEvent {
    public final AppearanceMode appearance;

    public UpdateAppearance(AppearanceMode appearance) {
        this.appearance = appearance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdateAppearance) && this.appearance == ((UpdateAppearance) obj).appearance;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the field, so it expects a non-null appearance. Equal events share one
        // constant and therefore one hash.
        return this.appearance.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateAppearance(appearance=" + this.appearance + ")";
    }
}
