package app.settings

/** Flips one boolean setting of [state] and reports it through [onEvent]; [kind] picks the setting. */
class SettingToggleAction(
    private val onEvent: (SettingUiEvent) -> Unit,
    private val state: SettingUiState,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Only 0, 1 and 2 name specific settings. Any other value, including negative ones,
        // toggles showSosButton. The value sent is the inverse of the state captured at
        // construction.
        when (kind) {
            0 -> onEvent(UpdateDynamicTheme(!state.dynamicTheme))
            1 -> onEvent(UpdateOledTheme(!state.oledTheme))
            2 -> onEvent(UpdateSaveQuickActionSetting(!state.saveQuickAction))
            else -> onEvent(UpdateShowSosButtonPreference(!state.showSosButton))
        }
    }
}
