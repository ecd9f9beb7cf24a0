/*
 * Shows an uppercased exit label whose action turns the flashlight off and signals dismissal
 * through onClick.
 */
package app.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import app.components.ExitLabel
import app.quickaction.DismissFlashEvent
import dual.lqkek.flight.R

@Composable
fun ToggleLabelContent(
    context: Context,
    controller: FlashlightViewModel,
    onClick: (Any) -> Unit,
    state: FlashlightUiState,
    timerState: MutableIntState
) {
    val label = context.getString(R.string.flashlight_exit).uppercase()
    ExitLabel(label) {
        // Blinking is stopped and the status cleared before DismissFlashEvent is sent. The timer
        // then refills to the full duration in seconds, unless the duration is -1.
        controller.startBlinking(context, false)
        controller.setFlashlightStatus(false)
        onClick(DismissFlashEvent)
        if (state.flashlightDurationMin != -1) {
            timerState.intValue = state.flashlightDurationMin * 60
        }
    }
}
