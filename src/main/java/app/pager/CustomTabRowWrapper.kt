// updateChangedFlags is internal to the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pager

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Holds every argument of ComposableWrappers.CustomTabRow so the call can be replayed later as a
 * no-argument composable; colors, content lambdas and extraFlags pass through unchanged.
 */
internal class CustomTabRowWrapper(
    private val selectedIndex: Int,
    private val modifier: Modifier,
    private val containerColor: Long,
    private val contentColor: Long,
    private val tabContent: @Composable ((List<TabPosition>) -> Unit),
    private val topContent: @Composable (() -> Unit),
    private val bottomContent: @Composable (() -> Unit),
    private val changedFlags: Int,
    private val extraFlags: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Before changedFlags is handed on, its lowest bit is set and the result goes through the
        // runtime's updateChangedFlags, so the replayed call gets adjusted flags rather than the
        // raw value captured here.
        ComposableWrappers.CustomTabRow(
            selectedIndex = selectedIndex,
            modifier = modifier,
            containerColor = containerColor,
            contentColor = contentColor,
            tabContent = tabContent,
            topContent = topContent,
            bottomContent = bottomContent,
            changedFlags = updateChangedFlags(changedFlags or 1),
            defaultFlags = extraFlags,
        )
    }
}
