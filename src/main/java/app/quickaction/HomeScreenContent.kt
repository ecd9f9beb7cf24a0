/*
 * Lays out the quick-actions page against the bottom edge: a title, a segmented row of three modes
 * and a start/stop label. What the segments do and what the label triggers is left to
 * SegmentedRowContent and QuickActionNavigator. Both get the same uiState and onEvent, so the mode
 * picked in the row is the one the label acts on.
 */
package app.quickaction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.components.ExitLabel
import dual.lqkek.flight.R

/**
 * The quick-actions page: the mode choice (0 screen flash, 1 torch with screen flash, 2 torch
 * alone, as [QuickActionNavigator] reads them) and the start/stop button.
 */
@Composable
fun HomeScreenContent(
    navController: NavController,
    uiState: QuickActionUiState,
    onEvent: (ItemCallback) -> Unit,
    snackbarHostState: SnackbarHostState
) {
    val context = LocalContext.current
    // The scope belongs to this composition and goes to the segment row together with the snackbar
    // host. Snackbars started there end when the page leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // The list position is the mode index that QuickActionNavigator reads. Reordering these
    // strings would change what each segment starts.
    val options = listOf(
        context.getString(R.string.quick_action_screen_flash),
        context.getString(R.string.quick_action_torch_and_screen),
        context.getString(R.string.quick_action_torch)
    )
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Bottom
    ) {
        Text(
            text = context.getString(R.string.quick_actions).uppercase(),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(modifier = Modifier.height(8.dp))
        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
            SegmentedRowContent(options, uiState, onEvent, coroutineScope, snackbarHostState, context)
        }
        Spacer(modifier = Modifier.height(16.dp))
        // startButtonStatus true means a mode is running, so the label offers stop; otherwise it
        // offers start.
        val label = if (uiState.startButtonStatus) R.string.quick_action_stop else R.string.quick_action_start
        ExitLabel(
            context.getString(label).uppercase(),
            QuickActionNavigator(navController, uiState, onEvent, context)
        )
    }
}
