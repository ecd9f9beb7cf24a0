/*
 * Renders a section inside a lazy list item: a divider, then a header row pairing a primary-tinted
 * icon with an uppercased title, then a full-width flow of option chips. State and the action
 * callback pass unchanged to FlashOptionChipsContent, which reads the selected index and reports
 * clicks. The Context is used only to resolve string resources.
 */
package app.screenflash

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BrightnessLow
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import dual.lqkek.flight.R
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * FlowRow is part of the experimental layout API, so this opt-in is needed to compile the call
 * below.
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun LazyItemScope.FlashHeaderContent(
    state: FlashScreenState,
    actions: Function1<Action?, kotlin.Unit>,
    context: Context
) {
    HorizontalDivider(
        modifier = Modifier
            .padding(vertical = 8.dp)
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description is resolved from the passed Context's resources, so it follows
        // that Context's configuration.
        Icon(
            Icons.Outlined.BrightnessLow,
            contentDescription = context.getString(R.string.screen_flash_desc),
            tint = MaterialTheme.colorScheme.primary
        )
        // Kotlin's uppercase() uses the invariant locale rather than the device locale, so
        // language-specific casing rules are not applied to the title.
        Text(
            context.getString(R.string.screen_flash).uppercase(),
            modifier = Modifier
                .padding(start = 8.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleSmall
        )
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Because the row fills the full width, chips wrap onto further lines once a line is full,
        // and wrapContentHeight with Top lets the row grow with each wrapped line.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight(Alignment.Top),
            horizontalArrangement = Arrangement.Start,
            content = {
                FlashOptionChipsContent(state, actions, context)
            }
        )
    }
}
