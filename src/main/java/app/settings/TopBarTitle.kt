/*
 * Shows a top-bar title on a single line, ending overflowing text with an ellipsis.
 */
package app.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

class TopBarTitle(private val title: String) {
    @Composable
    operator fun invoke() {
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
