/*
 * Maps one snapshot of page state to the start button's action: by selected mode and started flag,
 * it navigates to the flash screen, switches the torch and sends events through uiEvent.
 */
package app.quickaction

import android.content.Context
import androidx.navigation.NavController

class QuickActionNavigator(
    val navController: NavController,
    val uiState: QuickActionUiState,
    val uiEvent: (ItemCallback) -> Unit,
    val context: Context
) : () -> Unit {
    override fun invoke() {

        if (uiState.segmentedButtonSelectedIndex == 0 && !uiState.startButtonStatus) {
            navController.navigate("flash_screen")
            uiEvent(ResetFlashRequest)
        }

        if (uiState.segmentedButtonSelectedIndex == 1 && !uiState.startButtonStatus) {
            uiEvent(ToggleFlashLight(context, true))
            navController.navigate("flash_screen")
            uiEvent(ResetFlashRequest)
        }

        // uiState is fixed at construction, so the ResetFlashRequest sent above does not make the
        // next check match, and at most one branch runs per call.
        if (uiState.segmentedButtonSelectedIndex == 2 && !uiState.startButtonStatus) {
            uiEvent(ToggleFlashLight(context, true))
            uiEvent(ResetFlashRequest)
        }

        if (uiState.segmentedButtonSelectedIndex == 2 && uiState.startButtonStatus) {
            uiEvent(ToggleFlashLight(context, false))
            uiEvent(DismissFlashEvent)
        }
    }
}
