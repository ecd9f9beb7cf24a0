/*
 * Click action for one mode button, built with the state from composition: an unlocked row sends
 * the new index, and a locked row shows the stop-torch snackbar in the given scope.
 */
package app.quickaction

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabClickHandler(
    val uiState: QuickActionUiState,
    val onEvent: (ItemCallback) -> Unit,
    val index: Int,
    val coroutineScope: CoroutineScope,
    val snackbarHostState: SnackbarHostState,
    val context: Context
) : () -> Unit {
    override fun invoke() {
        if (!uiState.segmentedButtonDisable) {
            onEvent(UpdateSegmentedButtonIndex(index))
        } else {
            coroutineScope.launch {
                ShowSnackbarEffect(snackbarHostState, context)
            }
        }
    }
}
