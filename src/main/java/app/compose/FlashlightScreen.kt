package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.components.ExitLabel
import app.state.Callback
import dual.lqkek.flight.R

/**
 * The primary composable container for the Flashlight feature screen.
 *
 * This composable assembles and organizes the core components of the flashlight interface:
 * - A dialog shown while the flashlight is running; unless the duration is unlimited (-1),
 *   a countdown is started with [LaunchedEffect].
 * - **Main Content:** A [LazyColumn] implementation that drives the reactive scrolling UI for flashlight controls.
 * - **Action Button:** A start/exit button below the list.
 *
 * @param quickActionUiEvent A callback handed to the dialog's exit action.
 * @param flashlightViewModel The [FlashlightViewModel] instance providing reactive state and local action handlers.
 */
@Composable
fun FlashlightScreen(quickActionUiEvent: Callback, flashlightViewModel: FlashlightViewModel) {
    val context = LocalContext.current
    // Every new value from uiState recomposes the screen, so the dialog and the button label
    // follow flashlightStatus.
    val state by flashlightViewModel.uiState.collectAsState()
    // remember keeps the same counter across recompositions, so the countdown and the indicator
    // share one value.
    val durationInSeconds = remember {
        mutableIntStateOf(state.flashlightDurationMin)
    }
    if (state.flashlightStatus) {
        if (state.flashlightDurationMin != -1) {
            // Minutes are converted to seconds before counting down, so 5 minutes becomes 300.
            // This assignment runs on every recomposition while the flashlight is on.
            durationInSeconds.intValue = state.flashlightDurationMin * 60
            // The Unit key starts the countdown once while this branch stays composed. When
            // flashlightStatus turns false, the branch leaves composition and the effect is
            // cancelled.
            LaunchedEffect(Unit) {
                TimerCountdownCoroutine(state, flashlightViewModel, context, durationInSeconds).countdown()
            }
        }
        // onDismissRequest does nothing, so a tap outside the dialog or the back gesture never
        // closes it. Only the exit action does.
        AlertDialog(
            onDismissRequest = {}, confirmButton = {}, dismissButton = {
                ExitAction(
                    state = state,
                    viewModel = flashlightViewModel,
                    context = context,
                    durationInSeconds = durationInSeconds,
                    onDismiss = quickActionUiEvent
                )
            }, title = {
                TitleScreenDialog(
                    context = context, subtitle = context.getString(R.string.flashlight_subtitle)
                )
            }, text = {
                TimeCircleIndicator(state = state, durationInSeconds = durationInSeconds)
            })
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
       // weight(1f) gives the list all leftover height, which keeps the button pinned at the
       // bottom.
       LazyColumn(modifier = Modifier.weight(1f)) {
           FlashlightListContent(context,state,flashlightViewModel)
        }
        Spacer(modifier = Modifier.height(16.dp))
        val stringResourceID =
            if (state.flashlightStatus) R.string.flashlight_exit
            else R.string.start_flashlight_button_label
        val stringResourceText: String = context.getString(stringResourceID).uppercase()
        // Status is set to true before blinking starts because the blink loop runs only while
        // status is true. Started first, it could find status false and stop at once.
        ExitLabel(stringResourceText) {
            flashlightViewModel.setFlashlightStatus(true)
            flashlightViewModel.startBlinking(context, true)
        }
    }
}
