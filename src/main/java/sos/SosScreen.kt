/*
 * Shows a full-screen SOS view: a large icon in the error colour, the count of signals sent and a
 * Stop button, centred with 24 dp between items. Its state comes from the view model's StateFlow,
 * so the shown count rises each time a full signal pattern completes.
 */
package sos

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sos
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.ActionLambda
import dual.lqkek.flight.R

/**
 * The sos_screen route: shows the running SOS signal and its count. Stop (or back) ends the
 * blinking, keeps the count and goes back (ActionLambda kind 2).
 */
@Composable
fun SosScreen(viewModel: SosViewModel, navigateUp: () -> Unit) {
    val context = LocalContext.current
    // Collecting the flow recomposes this screen on every state update, such as each count
    // increment.
    val uiState by viewModel.uiStateFlow.collectAsState()
    // Remembered per view model and navigateUp, so back and Stop share one action that is rebuilt
    // only when either changes; context is not a key.
    val stop = remember(viewModel, navigateUp) { ActionLambda(2, viewModel, context, navigateUp) }
    // Intercepts system back, so back runs the same stop action instead of plain navigation.
    BackHandler { stop() }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.Filled.Sos,
            contentDescription = stringResource(R.string.sos),
            modifier = Modifier.size(96.dp),
            tint = MaterialTheme.colorScheme.error
        )
        Text(text = stringResource(R.string.sos_signals_sent, uiState.count))
        Button(onClick = { stop() }) { Text(stringResource(R.string.sos_stop)) }
    }
}
