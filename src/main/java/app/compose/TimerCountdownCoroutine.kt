/*
 * Counts the timer state down once per second for the configured number of minutes. It then stops
 * blinking, turns the flashlight status off and refills the timer.
 */
package app.compose

import android.content.Context
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

internal class TimerCountdownCoroutine(
    private val state: FlashlightUiState,
    private val controller: FlashlightViewModel,
    private val context: Context,
    private val timerState: MutableIntState
) {
    suspend fun countdown() {
        // A duration of 2 minutes gives 120 one-second ticks. A zero or negative count skips the
        // loop and goes straight to the stop calls.
        repeat(state.flashlightDurationMin * 60) {
            delay(1000)
            timerState.intValue--
        }
        controller.startBlinking(context, false)
        controller.setFlashlightStatus(false)
        timerState.intValue = state.flashlightDurationMin * 60
    }
}
