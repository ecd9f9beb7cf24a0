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
     * The incoming changed value is ignored; the flags captured at the original call are reused.
     */
    @Composable
    override fun invoke() {
        // Setting bit 0 of the changed flags forces the restarted call to recompose rather than
        // skip.
        ComposableWrappers.HomeScreenTopBar(
            showFirstButton,
            onFirstButtonClick,
            onSecondButtonClick,
            onThirdAction,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
