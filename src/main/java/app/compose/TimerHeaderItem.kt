/*
 * Builds a timer section inside a lazy list item. The section has a header row with a
 * primary-tinted timer icon and an uppercased title, followed by a wrapping row of duration filter
 * chips. Selection is read from state.flashlightDurationIndex. Each chip's click goes to a
 * SelectTabAction carrying the controller, index and option, so the chips only reflect state and
 * do not change it themselves.
 */
package app.compose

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.durationOptions
import app.serialization.core.SelectTabAction
import dual.lqkek.flight.R

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LazyItemScope.TimerHeaderItem(
    context: Context,
    state: FlashlightUiState,
    controller: FlashlightViewModel
) {
    // Read once so that the icon tint and the title colour use the same theme colour.
    val primary = MaterialTheme.colorScheme.primary
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
    ) {
        Icon(
            imageVector = Icons.Outlined.Timelapse,
            contentDescription = context.getString(R.string.flashlight_timer_icon_description),
            tint = primary
        )
        // The title resource is uppercased at runtime with Kotlin's locale-invariant uppercase(),
        // not stored in uppercase.
        Text(
            text = context.getString(R.string.flashlight_timer_title).uppercase(),
            color = primary,
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier.padding(start = 8.dp)
        )
    }
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // FlowRow moves chips onto further lines when they run past the available width. Its scope
        // is what makes align available to each chip.
        FlowRow(
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(Alignment.Top)
        ) {
            // A chip is selected when its list position equals flashlightDurationIndex. If the
            // index falls outside the list, no chip is selected.
            durationOptions.forEachIndexed { index, option ->
                FilterChip(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .align(Alignment.CenterVertically),
                    selected = index == state.flashlightDurationIndex,
                    onClick = SelectTabAction(controller, index, option, 1),
                    label = { ChipLabelContent(option, 0) },
                    leadingIcon = if (index == state.flashlightDurationIndex) {
                        { Icon(Icons.Filled.Done, context.getString(R.string.done_icon)) }
                    } else {
                        null
                    }
                )
            }
        }
    }
}
