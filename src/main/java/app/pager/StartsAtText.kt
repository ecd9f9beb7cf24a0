/*
 * Shows the tab's startTime after a fixed label, as one full-width, centred line in the theme's
 * bodyLarge style.
 */
package app.pager

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

internal class StartsAtText(private val tab: TabState) {

    @Composable
    operator fun invoke() {
        // The template builds the text from tab.startTime's string form each time this composes.
        Text(
            text = "Starts at: ${tab.startTime}",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
