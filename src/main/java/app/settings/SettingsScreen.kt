/*
 * Composes the settings screen and its rows. SettingsItem builds every row, and the toggle and
 * value variants only fix its arguments. SettingContent turns the changed state that the list
 * reports into events, sending one event for each field that differs from the current state.
 */
package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** An event of the settings and appearance screens, handled by SettingsViewModel.onEvent. */
interface SettingUiEvent

/** The settings screen: theme row (opens the appearance screen) and the two toggles. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    uiState: SettingUiState,
    onEvent: (SettingUiEvent) -> Unit,
    navigateUp: () -> Unit,
    navigateToAppearance: () -> Unit = {}
) {
    // The pinned behaviour keeps the top bar in place. The list's scroll reaches the bar through
    // the nestedScroll on the Scaffold.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { SettingScreenTopBar(LocalContext.current, scrollBehavior, navigateUp) }
    ) { padding ->
        Column(Modifier.padding(padding)) {
            // Applying the Scaffold's padding keeps the list below the top bar.
            ComposableHelpers.SettingContent(uiState, onEvent, navigateToAppearance)
        }
    }
}

object ComposableHelpers {
    /** The settings list; a toggle row reports the one setting it flips. */
    @Composable
    fun SettingContent(settingUiState: SettingUiState, onEvent: (SettingUiEvent) -> Unit, action: () -> Unit) {
        val context = LocalContext.current
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(0.dp)) {
            // Each field is compared with the current state. If only showSosButton flipped, only
            // UpdateShowSosButtonPreference is sent. If both differ, two events go out, the
            // quick-action one first. If nothing differs, nothing is sent.
            SettingsLazyList(context, action, settingUiState) { changed ->
                if (changed.saveQuickAction != settingUiState.saveQuickAction) {
                    onEvent(UpdateSaveQuickActionSetting(changed.saveQuickAction))
                }
                if (changed.showSosButton != settingUiState.showSosButton) {
                    onEvent(UpdateShowSosButtonPreference(changed.showSosButton))
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsTopAppBar(title: String, scrollBehavior: TopAppBarScrollBehavior, onBack: () -> Unit, backDescription: String) {
    // The title and the back icon come from helper objects whose composables are invoked right
    // away.
    TopAppBar(
        title = { TopBarTitle(title).invoke() },
        navigationIcon = { TopBarActionContent(0, onBack, backDescription).invoke() },
        scrollBehavior = scrollBehavior
    )
}

/** A settings row: icon, title and summary, and a switch when [isToggleButton]; a tap runs [onClick]. */
@Composable
fun SettingsItem(
    title: String,
    summary: String,
    icon: ImageVector,
    iconDescription: String?,
    isToggleButton: Boolean = false,
    isChecked: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The whole row is the tap target. clickable sits before padding, so the padded area counts
    // too. enabled false turns off the row's click.
    Row(
        Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = iconDescription)
        Spacer(Modifier.width(16.dp))
        // The text column takes the remaining width, which pushes the switch to the row's end.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(summary, style = MaterialTheme.typography.bodyMedium)
        }
        if (isToggleButton) {
            // The switch shows isChecked as passed in, so it flips only when the caller supplies
            // the new value. Its change goes through CallbackLambda kind 0 with the row's own
            // onClick.
            Switch(
                checked = isChecked,
                onCheckedChange = { CallbackLambda(0, onClick).invoke(it) },
                enabled = enabled,
                modifier = Modifier.semantics { ToggleSemanticsLambda.contentDescription.invoke(this) }
            )
        }
    }
}

@Composable
fun SettingsToggleItem(title: String, summary: String, icon: ImageVector, iconSpaceReserved: Boolean, isChecked: Boolean, onClick: () -> Unit) {
    // A toggle row that is always enabled.
    SettingsItem(title, summary, icon, null, isToggleButton = true, isChecked = isChecked, onClick = onClick)
}

@Composable
fun SettingItemContent(title: String, summary: String, icon: ImageVector, enabled: Boolean, isChecked: Boolean, onClick: () -> Unit) {
    // Like the toggle row above, but the caller decides whether it is enabled.
    SettingsItem(title, summary, icon, null, isToggleButton = true, isChecked = isChecked, enabled = enabled, onClick = onClick)
}

/** A row showing a setting's current value, e.g. the app mode. */
@Composable
fun SettingItem(title: String, value: String, icon: ImageVector, onClick: () -> Unit) {
    // The value is shown in the summary line, and no switch is drawn.
    SettingsItem(title, value, icon, null, onClick = onClick)
}
