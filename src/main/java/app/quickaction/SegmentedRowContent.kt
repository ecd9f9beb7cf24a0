/*
 * Draws one segmented button per option label, shaping each by its position in the row and marking
 * the one whose index equals the selected mode. Each click goes to a TabClickHandler for that
 * index, which changes the mode or, when the row is locked, shows a snackbar.
 */
package app.quickaction

import android.content.Context
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import app.compose.ChipLabelContent
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun SingleChoiceSegmentedButtonRowScope.SegmentedRowContent(
    options: List<String>,
    uiState: QuickActionUiState,
    onEvent: (ItemCallback) -> Unit,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    context: Context
) {
    options.forEachIndexed { index, label ->
        SegmentedButton(
            shape = SegmentedButtonDefaults.itemShape(
                index = index,
                count = options.size
            ),
            selected = index == uiState.segmentedButtonSelectedIndex,
            onClick = TabClickHandler(uiState, onEvent, index, coroutineScope, snackbarHostState, context),
            label = { ChipLabelContent(label) }
        )
    }
}
