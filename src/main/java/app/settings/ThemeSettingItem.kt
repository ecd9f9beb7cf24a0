/*
 * Renders the settings row for the OLED theme switch. It reads its title and summary from string
 * resources and its checked state from settings.oledTheme.
 */
package app.settings

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SettingsBrightness
import androidx.compose.runtime.Composable
import dual.lqkek.flight.R

class ThemeSettingItem(
    private val context: Context,
    private val settings: SettingUiState,
    private val onToggle: (Boolean) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val title = context.getString(R.string.in_app_settings_theme_title)
        val summary = context.getString(R.string.in_app_settings_theme_summary)
        val icon = Icons.Outlined.SettingsBrightness
        // This value is captured once per composition, so the click lambda reports the state shown
        // at that moment.
        val isChecked = settings.oledTheme

        // The row is always enabled, and a click passes onToggle the current oledTheme value
        // unchanged.
        SettingItemContent(
            title = title,
            summary = summary,
            icon = icon,
            enabled = true,
            isChecked = isChecked,
            onClick = {
                onToggle(isChecked)
            }
        )
    }
}
