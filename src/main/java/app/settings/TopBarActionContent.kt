/*
 * Draws top-bar action content in one of two modes chosen by kind. Kind 0 treats state as a back
 * callback and durationState as the icon's description. Other kinds read the blink rate from a
 * FlashlightUiState and the remaining seconds from a MutableIntState.
 */
package app.settings

import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import app.compose.FlashlightUiState

class TopBarActionContent(
    private val kind: Int,
    private val state: Any,
    private val durationState: Any?
) {
    @Composable
    operator fun invoke() {
        if (kind == 0) {
            val onBack = state as () -> Unit
            IconButton(onClick = { onBack() }) {
                BackIcon(durationState as String).invoke()
            }
        } else {
            val uiState = state as FlashlightUiState
            val duration = durationState as MutableIntState
            // A flashlightDurationMin of -1 shows N/A instead of a timer.
            if (uiState.flashlightDurationMin != -1) {
                val totalSeconds = duration.intValue
                // For example, 125 seconds splits into 2 minutes and 5 seconds, shown as 02 : 05.
                val mins = totalSeconds / 60
                val secs = totalSeconds % 60
                Text("Duration: " + String.format("%02d : %02d", mins, secs) + "\nBlink per min: " + uiState.flashlightBpmValue)
            } else {
                Text("Duration: N/A\nBlink per min: " + uiState.flashlightBpmValue)
            }
        }
    }
}
