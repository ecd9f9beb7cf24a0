// updateChangedFlags is internal to the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pager

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.compose.FlashlightViewModel
import app.quickaction.QuickActionUiState
import app.screenflash.AlertState
import sos.SosViewModel
import androidx.compose.runtime.Composable

/**
 * Stores HomeScreen's arguments together with two flag values, so that the screen can be composed
 * again with exactly the same inputs. Each call of invoke runs HomeScreen once with the stored
 * values.
 */
class HomeScreenRecomposeLambda(private val navController: NavController, private val uiState: HomeUiState, private val onAction: (Any?) -> Unit, private val quickActionUiState: QuickActionUiState, private val onPageSelected: (Any?) -> Unit, private val alertState: AlertState, private val flashlightViewModel: FlashlightViewModel, private val sosController: SosViewModel, private val changedFlags: Int, private val defaultFlags: Int) :
    @Composable () -> Unit {
    /**
     * Setting the lowest bit turns a changedFlags of 6 into 7 before updateChangedFlags processes
     * it; defaultFlags is passed on unchanged.
     */
    @Composable
    override fun invoke() {
        // Both flag values are handed on (changedFlags with its lowest bit set); HomeScreen does
        // not read them.
        HomeScreen(
            navController = navController,
            uiState = uiState,
            onAction = onAction,
            quickActionUiState = quickActionUiState,
            onPageSelected = onPageSelected,
            alertState = alertState,
            flashlightViewModel = flashlightViewModel,
            sosController = sosController,
            changedFlags0 = updateChangedFlags(
                this.changedFlags or 1
            ),
            changedFlags1 = defaultFlags
        )
    }
}
