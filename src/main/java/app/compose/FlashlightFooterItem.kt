package app.compose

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
import androidx.compose.material.icons.outlined.Fluorescent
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
 * A footer [Composable] for the lazy list sections, dedicated to choosing the flashlight's
 * blink rate.
 *
 * This [LazyItemScope] extension function constructs a column layout containing:
 * - A horizontal divider at the top to separate the footer section from the main content
 * - A fluorescent icon accompanied by the upper-cased section label
 * - Blink rate chips via [BlinkRateChipsFlowRow], horizontally aligned to the start
 *
 * @param uiState The current UI state representing the active flashlight parameters.
 * @param viewModel The [FlashlightViewModel] serving as the callback sink for user selections.
 * @param context The Android [Context] used to retrieve localized text strings.
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun LazyItemScope.FlashlightFooterItem(uiState: FlashlightUiState, viewModel: FlashlightViewModel, context: Context) {
    // Divider separates this footer from the list items above it, with 8 dp of space on each side.
    HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tinted with the primary colour so the icon matches the title text beside it.
        Icon(
        imageVector = Icons.Outlined.Fluorescent,
        contentDescription = context.getString(R.string.flashlight_intensity_icon_description),
        tint = MaterialTheme.colorScheme.primary
        )
        // Kotlin's uppercase() ignores the device locale, so the label is upper-cased the same way
        // in every language.
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = context.getString(R.string.flashlight_intensity_title).uppercase(),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.primary
        )
    }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // FlowRow moves chips onto further lines when they no longer fit the full width. This
        // keeps every blink rate visible without horizontal scrolling.
        FlowRow(modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.Top),
        horizontalArrangement = Arrangement.Start
        ) {
            // Chips read the selected preset from uiState and report taps to viewModel.
            BlinkRateChipsFlowRow(uiState, viewModel,context )
        }
    }
}
