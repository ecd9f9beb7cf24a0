/*
 * Draws one of three clickable controls chosen by kind, each wiring a remembered ActionCallback to
 * the shared onClick so the click reaches the caller as an event object.
 */
package app.pager

import android.content.Context
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.components.ExitLabel
import java.util.Locale
import dual.lqkek.flight.R

internal class HomeScreenButtons(
    private val onClick: (Any) -> Unit,
    private val context: Context,
    private val kind: Int
) {

    /**
     * Fixes kind at 0, so this form always gives the exit label.
     */
    constructor(context: Context, onClick: (Any) -> Unit) : this(onClick, context, 0)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val text = context.getString(R.string.exit).uppercase(Locale.ROOT)
                // Keyed on onClick, the same callback survives recompositions until onClick
                // changes; id 2 sends RetryEvent.
                val lambda: () -> Unit = remember(onClick) { ActionCallback(onClick, 2) }
                ExitLabel(text, lambda)
            }
            1 -> {
                // Id 4 sends UpdateShowAboutDialog(false).
                val lambda: () -> Unit = remember(onClick) { ActionCallback(onClick, 4) }
                TextButton(onClick = lambda) { MenuContent(context, 1)() }
            }
            else -> {
                // Any kind other than 0 or 1 lands here; id 6 sends UpdateThemeDialog(false).
                val lambda: () -> Unit = remember(onClick) { ActionCallback(onClick, 6) }
                TextButton(onClick = lambda) { MenuContent(context, 2)() }
            }
        }
    }
}
