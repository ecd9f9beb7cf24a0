/*
 * Builds the top bars for the settings screens and the action row of the home top bar. Both
 * settings bars pass a title and a back-button description to SettingsTopAppBar, and they differ
 * only in the title. The opt-in is needed because TopAppBarScrollBehavior is experimental Material
 * 3 API.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.settings

import dual.lqkek.flight.R
import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.pager.DelegatingAction
import app.pager.HomeTopBarActions
import app.pager.HomeUiEvent
import app.pager.HomeUiState
import app.pager.NavigateToSettings

@Composable
fun AppearanceScreenTopBar(
    context: Context,
    scrollBehavior: TopAppBarScrollBehavior,
    onBack: () -> Unit
) {
    SettingsTopAppBar(
        context.getString(R.string.appearance),
        scrollBehavior,
        { onBack() },
        context.getString(R.string.navigate_back)
    )
}

@Composable
fun SettingScreenTopBar(
    context: Context,
    scrollBehavior: TopAppBarScrollBehavior,
    onBack: () -> Unit
) {
    SettingsTopAppBar(
        context.getString(R.string.settings),
        scrollBehavior,
        { onBack() },
        context.getString(R.string.navigate_back)
    )
}

@Composable
fun HomeScreenSection(
    state: HomeUiState,
    onEvent: (HomeUiEvent) -> Unit,
    navController: NavController
) {
    // Each DelegatingAction is remembered keyed on onEvent, so the same object is reused across
    // recompositions until onEvent changes.
    HomeTopBarActions(
        state.showSosButton,
        remember(onEvent) { DelegatingAction(onEvent, 0) },
        NavigateToSettings(navController),
        remember(onEvent) { DelegatingAction(onEvent, 1) }
    )
}
