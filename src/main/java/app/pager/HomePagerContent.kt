/*
 * Chooses what each page of the home pager shows from the page index, using state and callbacks
 * passed in once at construction. Page 0 is the quick-action home screen, page 1 the alert
 * content, and page 2 the flashlight screen. The same navController and onEvent callback are
 * shared across pages.
 */
package app.pager

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.compose.FlashlightScreen
import app.compose.FlashlightViewModel
import app.quickaction.HomeScreenContent
import app.quickaction.QuickActionUiState
import app.screenflash.AlertContent
import app.screenflash.AlertState
import app.state.Callback

class HomePagerContent(
	private val navController: NavController,
	private val uiState: QuickActionUiState,
	private val onEvent: Callback,
	private val snackbarState: SnackbarHostState,
	private val alertState: AlertState,
	private val flashlightViewModel: FlashlightViewModel
) {
	@Composable
	operator fun PagerScope.invoke(page: Int) {
		Box(modifier = Modifier.fillMaxSize()) {
			// Any index other than 0, 1 or 2 matches no branch and leaves the full-size Box empty.
			when (page) {
				0 -> {
					HomeScreenContent(
						navController = navController,
						uiState = uiState,
						onEvent = onEvent,
						snackbarHostState = snackbarState
					)
				}

				1 -> {
					AlertContent(
						state = alertState,
						onNavigateToFlash = { navController.navigate("flash_screen") }
					)
				}

				2 -> {
					FlashlightScreen(
						quickActionUiEvent = onEvent,
						flashlightViewModel = flashlightViewModel
					)
				}
			}
		}
	}
}
