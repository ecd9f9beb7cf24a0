/*
 * Click handler that writes a Boolean state: kind 0 sets it to true, and any other kind sets it to
 * false.
 */
package app.pager

import androidx.compose.runtime.MutableState

internal class StateFlagSetter(private val state: MutableState<Boolean>, private val kind: Int) :
    () -> Unit {

    override fun invoke() {
        if (kind == 0) {
            state.value = true
        } else {
        state.value = false
    }
    }
}
