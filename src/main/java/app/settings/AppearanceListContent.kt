/*
 * Builds the appearance settings screen as a scrolling column of three items in fixed order: the
 * appearance section, the theme choices, then the theme switch row.
 */
package app.settings

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.pager.AppearanceScreenLambda

@Composable
fun AppearanceListContent(
    paddingValues: PaddingValues,
    settings: SettingUiState,
    context: Context,
    onToggle: (Boolean) -> Unit,
    onEvent: (SettingUiEvent) -> Unit = {}
) {
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = paddingValues
    ) {
        // Theme dialog requests from this item are wrapped in UpdateThemeDialog and sent through
        // onEvent.
        item { AppearanceScreenLambda(settings, context) { onEvent(UpdateThemeDialog(it)) }.invoke(this) }
        item { ThemeItemContent(context, settings, onEvent) }
        // Only this row uses onToggle; the rows above report through onEvent.
        item { ThemeSettingItem(context, settings, onToggle).invoke(this) }
    }
}
