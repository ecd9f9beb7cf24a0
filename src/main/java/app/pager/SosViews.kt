/*
 * Builds the SOS tab's views on one shared column layout. The views keep no state of their own.
 * Every button only calls a callback from the caller, and SosTimerView shows just the timer values
 * it is handed. All three views include the emergency-dialer button, so that way out is present
 * before setup, at quick start and on the timer.
 */
package app.pager

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sos
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dual.lqkek.flight.R
import java.text.DateFormat
import java.util.Date

/** Which view the SOS tab shows once SOS is set up. */
enum class SosScreenState { LOADING, QUICK_START, TIMER }

/** When the SOS timer will start SOS (StartsAtText); null prints as "null". */
data class TabState(val startTime: String?)

/**
 * Fills the space and scrolls vertically, so the content stays reachable on small screens. Padding
 * comes after verticalScroll, so the 16dp scrolls with the content. The caller's modifier is
 * applied first, outside all of these. The children sit 8dp apart and are centred as a group.
 */
@Composable
private fun SosColumn(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) { content() }
}

/**
 * The outlined style sets the dialer apart from the filled buttons around it in every SOS view.
 */
@Composable
private fun EmergencyButton(onOpenEmergency: () -> Unit) {
    OutlinedButton(onClick = onOpenEmergency) { Text(stringResource(R.string.sos_emergency_call)) }
}

/** Before SOS is set up: the way to the SOS settings and the emergency dialer. */
@Composable
fun SosNotInitializedScreen(openAlarm: () -> Unit, openEmergency: () -> Unit) {
    SosColumn {
        Text(text = stringResource(R.string.sos_not_set_up), style = MaterialTheme.typography.titleMedium)
        Button(onClick = openAlarm) { Text(stringResource(R.string.sos_settings)) }
        EmergencyButton(openEmergency)
    }
}

/** Quick start: SOS at once, the timer (when enabled), about and the emergency dialer. */
@Composable
fun SosQuickStartView(
    isSosTimerEnabled: Boolean,
    onQuickSos: () -> Unit,
    onOpenTimer: () -> Unit,
    onShowAbout: () -> Unit,
    onOpenEmergency: () -> Unit,
    modifier: Modifier = Modifier
) {
    SosColumn(modifier) {
        // The largest control of the view, filled with the error colour. It holds only an icon, so
        // the icon's contentDescription is what screen readers announce.
        Button(
            onClick = onQuickSos,
            modifier = Modifier.size(120.dp),
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)
        ) {
            Icon(Icons.Filled.Sos, contentDescription = stringResource(R.string.sos_quick), modifier = Modifier.size(72.dp))
        }
        // When the timer is disabled, this view offers no way into the timer.
        if (isSosTimerEnabled) {
            Button(onClick = onOpenTimer) { Text(stringResource(R.string.sos_timer)) }
        }
        EmergencyButton(onOpenEmergency)
        TextButton(onClick = onShowAbout) { Text(stringResource(R.string.sos_about)) }
    }
}

/**
 * The SOS timer: while idle the seconds are set (1 to maxTimerSeconds) and it starts; while it
 * counts, the seconds left and the start time show and it can be stopped.
 */
@Composable
fun SosTimerView(
    timerState: PagerTimerState,
    timerSeconds: Int,
    timerEndTimestamp: Long?,
    maxTimerSeconds: Int,
    onSetTimer: (Int) -> Unit,
    onStartTimer: () -> Unit,
    onStopTimer: () -> Unit,
    onBackToQuickStart: () -> Unit,
    onSettingsClicked: () -> Unit,
    onOpenEmergency: () -> Unit
) {
    SosColumn {
        Text(text = stringResource(R.string.sos_timer_seconds, timerSeconds), style = MaterialTheme.typography.displaySmall)
        // Only COUNTING shows the countdown controls; any other timer state shows the slider and
        // the start button.
        if (timerState == PagerTimerState.COUNTING) {
            // The end timestamp is read as epoch milliseconds and formatted in the default
            // locale's time format. A null timestamp gives TabState(null). StartsAtText returns a
            // composable, which the trailing () calls at once.
            StartsAtText(TabState(timerEndTimestamp?.let { DateFormat.getTimeInstance().format(Date(it)) }))()
            Button(onClick = onStopTimer) { Text(stringResource(R.string.sos_stop)) }
        } else {
            // The slider is continuous, and toInt truncates, so 7.8 is reported as 7. Dragging
            // therefore reports the same whole second many times. The thumb sits at timerSeconds
            // as passed in, so it moves only when the caller updates that value from onSetTimer.
            Slider(
                value = timerSeconds.toFloat(),
                onValueChange = { onSetTimer(it.toInt()) },
                valueRange = 1f..maxTimerSeconds.toFloat()
            )
            Button(onClick = onStartTimer) { Text(stringResource(R.string.sos_start)) }
        }
        // Back returns to the quick start, and the gear icon opens settings; both stay visible in
        // either timer state.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBackToQuickStart) { Text(stringResource(R.string.navigate_back)) }
            IconButton(onClick = onSettingsClicked) {
                Icon(Icons.Outlined.Settings, contentDescription = stringResource(R.string.settings_title))
            }
        }
        EmergencyButton(onOpenEmergency)
    }
}
