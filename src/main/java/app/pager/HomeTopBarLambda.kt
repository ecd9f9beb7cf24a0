// updateChangedFlags is internal to the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs the home screen top bar when its recompose scope restarts.
class HomeTopBarLambda(
    private val showFirstButton: Boolean,
    private val onFirstButtonClick: () -> Unit,
    private val onSecondButtonClick: () -> Unit,
    private val onThirdAction: () -> Unit,
    private val changedFlags: Int
) : @Composable () -> Unit {

    /**
     * Calls the top bar again with the arguments captured at the original call; the captured flags
     * are handed on with bit 0 set, and the top bar does not read them.
     */
    @Composable
    override fun invoke() {
        ComposableWrappers.HomeScreenTopBar(
            showFirstButton,
            onFirstButtonClick,
            onSecondButtonClick,
            onThirdAction,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
