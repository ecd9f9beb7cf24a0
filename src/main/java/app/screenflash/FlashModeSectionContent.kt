/*
 * Wraps FlashModeChipsContent in a full-width flow row inside a column, so the mode chips wrap
 * onto new lines instead of overflowing horizontally. State, callback and Context pass through
 * unchanged.
 */
package app.screenflash

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The opt-in is needed for the experimental FlowRow used below.
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun LazyItemScope.FlashModeSectionContent(
    state: FlashScreenState,
    actions: Function1<Action?, kotlin.Unit>,
    context: Context
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // wrapContentHeight(Alignment.Top) lets the row grow by each wrapped line while keeping
        // its content pinned to the top.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight(Alignment.Top),
            horizontalArrangement = Arrangement.Start,
            content = {
                FlashModeChipsContent(state, actions, context)
            }
        )
    }
}
