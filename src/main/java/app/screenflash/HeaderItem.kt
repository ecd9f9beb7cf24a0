/*
 * Renders the header of a lazy list: a primary-tinted title row, then a wrapping row of filter
 * chips, one for each entry of FlashModes.items. The chip whose position equals
 * chipState.selectedIndex is drawn selected with a check-mark icon. Clicking any chip runs a
 * SelectTabAction built from alertState, that chip's index and its label. Selection is read from
 * chipState, so the chips follow changes to its selectedIndex.
 */
package app.screenflash

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.outlined.Timelapse
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import dual.lqkek.flight.R
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ChipLabelContent
import app.serialization.core.SelectTabAction
import app.flashmode.FlashModes

/**
 * FlowRow is marked experimental in the foundation layout library, so this opt-in is needed to use
 * it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LazyItemScope.HeaderItem(
    chipState: FlashScreenState,
    alertState: AlertState,
    context: Context
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Outlined.Timelapse,
            contentDescription = context.getString(R.string.screen_flash_icon),
            tint = MaterialTheme.colorScheme.primary
        )
        Text(
            text = context.getString(R.string.screen_flash_title).uppercase(),
            modifier = Modifier.padding(start = 8.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleSmall,
        )
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // FlowRow moves chips onto a new line when they exceed the available width.
        // wrapContentHeight lets the block grow to as many lines as needed, pinned to the top.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(align = Alignment.Top),
            horizontalArrangement = Arrangement.Start,
        ) {
            // A chip is selected only when its list index equals selectedIndex, so an index
            // outside 0 until items.size leaves every chip unselected; for example, selectedIndex
            // 1 marks just the second chip.
            FlashModes.items.forEachIndexed { index, label ->
                FilterChip(
                    selected = chipState.selectedIndex == index,
                    onClick = SelectTabAction(
                        alertState,
                        index,
                        label
                    ),
                    leadingIcon = if (chipState.selectedIndex == index) {
                        {
                            Icon(
                                imageVector = Icons.Filled.Done,
                                contentDescription = context.getString(R.string.done_icon)
                            )
                        }
                    } else {
                        // A null leadingIcon gives unselected chips no icon, so only the selected
                        // chip shows the check mark.
                        null
                    },
                    label = { ChipLabelContent(label) },
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }
}
