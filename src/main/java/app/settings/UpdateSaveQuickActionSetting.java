/*
 * Immutable settings event holding one saveQuickAction flag; equals, hashCode and toString all
 * derive from that single field.
 */
package app.settings;

public final class UpdateSaveQuickActionSetting implements SettingUiEvent {
    public final boolean saveQuickAction;

    public UpdateSaveQuickActionSetting(boolean saveQuickAction) {
        this.saveQuickAction = saveQuickAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdateSaveQuickActionSetting) && this.saveQuickAction == ((UpdateSaveQuickActionSetting) obj).saveQuickAction;
    }

    @Override
    public final int hashCode() {
        // A true flag hashes to 1231 and a false one to 1237, so two events with the same flag
        // always produce the same hash.
        return Boolean.hashCode(this.saveQuickAction);
    }

    @Override
    public final String toString() {
        return "UpdateSaveQuickActionSetting(saveQuickAction=" + this.saveQuickAction + ")";
    }
}
