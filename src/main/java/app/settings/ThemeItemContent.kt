/*
 * Shows the dynamic-theme switch as a settings toggle row, checked from state.dynamicTheme. A tap
 * reports the inverted flag through onToggle and changes nothing locally.
 */
package app.settings

import dual.lqkek.flight.R
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ColorLens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun LazyItemScope.ThemeItemContent(
    context: Context,
    state: SettingUiState,
    onToggle: (SettingUiEvent) -> Unit
) {
    SettingsToggleItem(
        title = context.getString(R.string.dynamic_theme),
        summary = context.getString(R.string.use_material_theme_colors),
        icon = Icons.Outlined.ColorLens,
        iconSpaceReserved = true,
        isChecked = state.dynamicTheme,
        onClick = remember(onToggle, state) {
            {
                // The lambda is rebuilt whenever state changes, so it never sends a value based on
                // an old state. With dynamicTheme true, it sends UpdateDynamicTheme(false).
                onToggle(UpdateDynamicTheme(!state.dynamicTheme))
            }
        }
    )
}
