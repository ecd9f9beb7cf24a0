/*
 * Shows one of three screens chosen by kind: 0 is the settings screen, 1 the appearance screen,
 * and any other value the SOS screen. The generic ViewModel field is cast in each branch. Kinds 0
 * and 1 need a SettingsViewModel and the rest need a SosViewModel, or a ClassCastException is
 * thrown.
 */
package app.navigation

import app.settings.SettingsScreen
import settings.AppearanceScreen
import app.settings.SettingsViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import sos.SosScreen
import sos.SosViewModel
import androidx.lifecycle.ViewModel

class SettingsScreenComposable(
    private val kind: Int,
    private val viewModel: ViewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        when (kind) {
            0 -> {
                // Settings events go to EventDispatcher kind 3, which forwards them to
                // SettingsViewModel.onEvent. The two navigation actions handle going up and
                // opening appearance_screen.
                val uiState by (viewModel as SettingsViewModel).uiStateWrapper.collectAsState()
                SettingsScreen(
                    uiState = uiState,
                    onEvent = EventDispatcher(
                        kind = 3,
                        id = viewModel
                    ),
                    navigateUp = NavigateUpAction(navController),
                    navigateToAppearance = NavigateToAppearanceAction(navController)
                )
            }

            1 -> {
                // Kind 4 in EventDispatcher falls to its else branch, which also calls
                // SettingsViewModel.onEvent.
                val uiState by (viewModel as SettingsViewModel).uiStateWrapper.collectAsState()
                AppearanceScreen(
                    uiState = uiState,
                    onEvent = EventDispatcher(
                        kind = 4,
                        id = viewModel
                    ),
                    navigateUp = NavigateUpAction(navController)
                )
            }

            else -> {
                SosScreen(
                    viewModel = viewModel as SosViewModel,
                    navigateUp = NavigateUpAction(navController)
                )
            }
        }
    }
}
