/*
 * Emits one filter chip per FlashOptions.options entry. The chip whose index equals
 * state.selectedOption is selected, and clicks are reported as SelectOptionAction carrying the
 * index and the entry.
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
import app.flash.FlashOptions

@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.FlashOptionChipsContent(
    state: FlashScreenState,
    actions: Function1<Action?, kotlin.Unit>,
    context: Context
) {
    // Matching is by index, so with selectedOption 0 only the first chip is selected. Unselected
    // chips get a null leadingIcon and show no icon, and a value outside the list leaves every
    // chip unselected.
    FlashOptions.options.forEachIndexed { i, e ->
        FilterChip(
            selected = i == state.selectedOption,
            onClick = { actions(SelectOptionAction(i, e)) },
            label = { ChipLabelContent(e) },
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .align(Alignment.CenterVertically),
            // Only the selected chip shows a checkmark
            leadingIcon = if (i == state.selectedOption) { { SelectedOptionIcon(context) } } else null
        )
    }
}
