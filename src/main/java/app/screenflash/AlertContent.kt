/*
 * Shows the screen-flash page: a scrolling list of chip sections above a fixed start label. All
 * sections read the same collected state, and chip taps go back to AlertState.onAction, so a
 * change shows in every section at once.
 */
package app.screenflash

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.components.ExitLabel
import dual.lqkek.flight.R

/**
 * The screen-flash page: the header chips, the colours, the options and the start button.
 */
@Composable
fun AlertContent(state: AlertState, onNavigateToFlash: () -> Unit) {
    val context = LocalContext.current
    // Collecting as state recomposes the page on each update of the view model's flow.
    val flashState by state.flashColor.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Bottom
    ) {
        // weight(1f) gives the list whatever height the start label leaves, so the label stays at
        // the bottom while the list scrolls.
        LazyColumn(modifier = Modifier.weight(1f)) {
            item { HeaderItem(flashState, state, context) }
            item { DividerItem(context) }
            item { FlashModeSectionContent(flashState, state::onAction, context) }
            item { FlashHeaderContent(flashState, state::onAction, context) }
        }
        Spacer(modifier = Modifier.height(16.dp))
        ExitLabel(context.getString(R.string.screen_flash_start).uppercase(), onNavigateToFlash)
    }
}
