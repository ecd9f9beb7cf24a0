/*
 * Value holder for settings state; only showSosButton and dynamicTheme default to true, appearance
 * to DEFAULT.
 */
package app.settings

data class SettingUiState(
    val saveQuickAction: Boolean = false,
    val showSosButton: Boolean = true,
    val showThemeDialog: Boolean = false,
    val appearance: AppearanceMode = AppearanceMode.DEFAULT,
    val dynamicTheme: Boolean = true,
    val oledTheme: Boolean = false,
)
