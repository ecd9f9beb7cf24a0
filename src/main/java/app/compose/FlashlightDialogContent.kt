/*
 * Builds the flashlight page's list and the parts of its running dialog. FlashlightListContent
 * adds two lazy list items. The dialog's parts take durationInSeconds, a MutableIntState of
 * seconds. The countdown circle reads it for its progress, and the same object is handed on to the
 * exit button and the remaining-time text.
 */
package app.compose

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.TopBarActionContent
import app.state.Callback
import dual.lqkek.flight.R

/** The flashlight page's list: the duration chips, then the blink-rate chips. */
fun LazyListScope.FlashlightListContent(context: Context, state: FlashlightUiState, viewModel: FlashlightViewModel) {
    item { TimerHeaderItem(context, state, viewModel) }
    item { FlashlightFooterItem(state, viewModel, context) }
}

/** The running dialog's exit button ([ToggleLabelContent]). */
@Composable
fun ExitAction(
    state: FlashlightUiState,
    viewModel: FlashlightViewModel,
    context: Context,
    durationInSeconds: MutableIntState,
    onDismiss: Callback
) {
    ToggleLabelContent(context, viewModel, onDismiss, state, durationInSeconds)
}

/** The running dialog's title and subtitle. */
@Composable
fun TitleScreenDialog(context: Context, subtitle: String) {
    Column {
        Text(context.getString(R.string.flashlight_title))
        Text(subtitle, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The countdown circle (with a duration set) over the remaining time and the blink rate. */
@Composable
fun TimeCircleIndicator(state: FlashlightUiState, durationInSeconds: MutableIntState) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // A duration of -1 means no limit, so no circle is drawn, because there is no total time
        // to measure against.
        if (state.flashlightDurationMin != -1) {
            // Progress is the seconds held divided by the total seconds. For example, 5 minutes
            // with 150 seconds held gives 150 / 300 = 0.5.
            CircularProgressIndicator(progress = { durationInSeconds.intValue / (state.flashlightDurationMin * 60f) })
            Spacer(modifier = Modifier.height(16.dp))
        }
        // TopBarActionContent returns a composable, which is invoked here at once.
        TopBarActionContent(1, state, durationInSeconds)()
    }
}
