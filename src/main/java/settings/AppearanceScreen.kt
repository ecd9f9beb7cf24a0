/*
 * Draws the appearance settings screen from a SettingUiState and reports every user choice through
 * onEvent as a SettingUiEvent, changing no state itself. The list, the top bar and the dialog's
 * option list are drawn elsewhere; this function wires their callbacks to UpdateOledTheme,
 * UpdateAppearance and UpdateThemeDialog events.
 */
package settings

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import app.settings.AppearanceListContent
import app.settings.AppearanceOptionsContent
import app.settings.AppearanceScreenTopBar
import app.settings.SettingUiEvent
import app.settings.SettingUiState
import app.settings.UpdateAppearance
import app.settings.UpdateOledTheme
import app.settings.UpdateThemeDialog
import dual.lqkek.flight.R

/** The appearance screen: app mode (theme dialog), dynamic colour and pure black. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppearanceScreen(uiState: SettingUiState, onEvent: (SettingUiEvent) -> Unit, navigateUp: () -> Unit) {
    val context = LocalContext.current
    // The pinned behaviour keeps the top bar in place, and its nested-scroll connection on the
    // Scaffold lets the bar react when content scrolls under it.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // The list's pure-black callback sends the negation of the Boolean it receives.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { AppearanceScreenTopBar(context, scrollBehavior, navigateUp) }
    ) { padding ->
        AppearanceListContent(padding, uiState, context, { onEvent(UpdateOledTheme(!it)) }, onEvent)
    }
    // The dialog shows while showThemeDialog is true; dismissing it and Done both send only
    // UpdateThemeDialog(false), while each option choice is sent at once as UpdateAppearance.
    if (uiState.showThemeDialog) {
        AlertDialog(
            onDismissRequest = { onEvent(UpdateThemeDialog(false)) },
            title = { Text(context.getString(R.string.app_mode)) },
            text = { AppearanceOptionsContent(uiState, { onEvent(UpdateAppearance(it)) }, context) },
            confirmButton = {
                TextButton(onClick = { onEvent(UpdateThemeDialog(false)) }) { Text(context.getString(R.string.done)) }
            }
        )
    }
}
