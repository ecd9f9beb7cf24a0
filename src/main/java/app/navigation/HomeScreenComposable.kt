/*
 * Builds the home route from two view model states and passes them to HomeScreen together with
 * event callbacks and shared dependencies. Home events go through EventDispatcher kind 0, which
 * updates HomeViewModel state or starts and resets its countdown. Quick-action events go through
 * kind 1, which forwards them to QuickActionViewModel.onEvent. The private HomeScreen at the end
 * maps these named arguments onto app.pager.HomeScreen's positional order, with navController
 * first.
 */
package app.navigation

import app.pager.HomeScreen
import app.pager.HomeViewModel
import app.quickaction.QuickActionViewModel
import screenflash.FlashRepository
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import sos.SosViewModel
import app.compose.FlashlightViewModel

class HomeScreenComposable(
    private val navController: NavHostController,
    private val homeViewModel: HomeViewModel,
    private val quickActionViewModel: QuickActionViewModel,
    private val flashRepository: FlashRepository,
    private val flashlightViewModel: FlashlightViewModel,
    private val sosViewModel: SosViewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Both states are read through collectAsState, so a change in either flow recomposes the
        // screen.
        val uiState by homeViewModel.uiState.collectAsState()
        val quickActionUiState by quickActionViewModel.uiState.collectAsState()
        // New EventDispatcher objects are built on each recomposition; they hold only the view
        // model, so no state is lost.
        HomeScreen(
            uiState = uiState,
            onEvent = EventDispatcher(
                kind = 0,
                id = homeViewModel
            ),
            quickActionUiState = quickActionUiState,
            onQuickActionEvent = EventDispatcher(
                kind = 1,
                id = quickActionViewModel
            ),
            flashRepository = flashRepository,
            navController = navController,
            flashlightViewModel = flashlightViewModel,
            sosViewModel = sosViewModel
        )
    }
}

/**
 * HomeScreen under the argument names the home route passes: the screen-flash state, the
 * flashlight and SOS view models are the ones the other routes share.
 */
@Composable
private fun HomeScreen(
    uiState: app.pager.HomeUiState,
    onEvent: (Any?) -> Unit,
    quickActionUiState: app.quickaction.QuickActionUiState,
    onQuickActionEvent: (Any?) -> Unit,
    flashRepository: FlashRepository,
    navController: NavHostController,
    flashlightViewModel: FlashlightViewModel,
    sosViewModel: SosViewModel
) = app.pager.HomeScreen(
    navController, uiState, onEvent, quickActionUiState, onQuickActionEvent, flashRepository, flashlightViewModel, sosViewModel
)
