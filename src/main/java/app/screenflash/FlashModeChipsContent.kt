/*
 * Emits one filter chip per entry of FlashModes.items into the enclosing flow row. The chip whose
 * index equals state.selectedMode is marked selected, and a click sends SelectModeAction with that
 * index and entry.
 */
package app.screenflash

import android.content.Context
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ChipLabelContent
import app.flashmode.FlashModes

@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.FlashModeChipsContent(
    state: FlashScreenState,
    actions: Function1<Action?, kotlin.Unit>,
    context: Context
) {
    // Selection is by position only. With selectedMode 1, the second chip is selected and gets
    // DoneIconSlot, while every other chip gets TripOriginIcon for its mode. An index outside the
    // list selects no chip.
    FlashModes.items.forEachIndexed { i, mode ->
        FilterChip(
            selected = i == state.selectedMode,
            onClick = { actions(SelectModeAction(i, mode)) },
            label = { ChipLabelContent(mode) },
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .align(Alignment.CenterVertically),
            leadingIcon = if (i == state.selectedMode) { { DoneIconSlot(context) } } else { { TripOriginIcon(mode, context) } }
        )
    }
}
