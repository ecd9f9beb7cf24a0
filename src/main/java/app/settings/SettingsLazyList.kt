/*
 * Adds three settings rows to a lazy list: a theme row whose tap calls onClick, and two switch
 * rows whose taps hand onToggle a changed copy of the settings. The caller holds the state, and a
 * switch shows its new position only after the caller passes the updated settings back in.
 */
package app.settings

import dual.lqkek.flight.R
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ColorLens
import androidx.compose.material.icons.outlined.DynamicForm
import androidx.compose.material.icons.outlined.Sos

fun LazyListScope.SettingsLazyList(
    context: Context,
    onClick: () -> Unit,
    settings: SettingUiState,
    onToggle: (SettingUiState) -> Unit,
) {
    item {
        SettingsItem(
            context.getString(R.string.theme),
            context.getString(R.string.theme_detail),
            Icons.Outlined.ColorLens,
            context.getString(R.string.theme_icon_description),
        ) { onClick() }
    }
    // copy flips only saveQuickAction and keeps every other field, so true becomes false.
    item {
        SettingsItem(
            context.getString(R.string.quick_action),
            context.getString(R.string.quick_action_detail),
            Icons.Outlined.DynamicForm,
            context.getString(R.string.quick_action_icon_description),
            isToggleButton = true,
            isChecked = settings.saveQuickAction,
        ) { onToggle(settings.copy(saveQuickAction = !settings.saveQuickAction)) }
    }
    // The onToggle callback receives the whole state, with only showSosButton inverted.
    item {
        SettingsItem(
            context.getString(R.string.show_sos_button),
            context.getString(R.string.show_sos_button_detail),
            Icons.Outlined.Sos,
            context.getString(R.string.show_sos_button_icon_description),
            isToggleButton = true,
            isChecked = settings.showSosButton,
        ) { onToggle(settings.copy(showSosButton = !settings.showSosButton)) }
    }
}
