/*
 * Renders one filter chip per blink-rate option inside a flow row supplied by the caller. The chip
 * whose index matches the state's selected blink-rate index is marked as selected. Each click is
 * passed to a SelectTabAction built from the controller, the chip's index and its option.
 */
package app.compose

import android.content.Context
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.bpmOptions
import app.serialization.core.SelectTabAction
import dual.lqkek.flight.R

/**
 * The FlowRowScope receiver supplies align, so this function can only be called inside a FlowRow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.BlinkRateChipsFlowRow(
    state: FlashlightUiState,
    controller: FlashlightViewModel,
    context: Context
) {
    // The chip's position in bpmOptions is compared with flashlightBpmIndex, so reordering the
    // list changes which chip shows as selected.
    bpmOptions.forEachIndexed { index, option ->
        FilterChip(
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .align(Alignment.CenterVertically),
            selected = index == state.flashlightBpmIndex,
            onClick = SelectTabAction(controller, index, option, 2),
            label = { ChipLabelContent(option, 3) },
            leadingIcon = if (index == state.flashlightBpmIndex) {
                { Icon(Icons.Filled.Done, context.getString(R.string.done_icon)) }
            } else {
                null
            }
        )
    }
}
