/*
 * Acts as a callback selected by kind: kind 0 ignores its argument, while any other kind casts it
 * to SemanticsPropertyReceiver and sets a fixed content description.
 */
package app.settings

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ToggleSemanticsLambda(private val kind: Int) {
    operator fun invoke(arg: Any) {
        if (kind == 0) {
            // Setting events are ignored
        } else {
            (arg as SemanticsPropertyReceiver).contentDescription = "Toggle Switch"
        }
    }

    companion object {
        val ignoreEvent = ToggleSemanticsLambda(0)
        val contentDescription = ToggleSemanticsLambda(1)
    }
}
