package app.pager

import androidx.compose.ui.layout.Placeable

/**
 * Placement block that places nothing.
 */
object EmptyLayoutBlock : (Placeable.PlacementScope) -> Unit {
    /**
     * Used when there are no tabs, so nothing is drawn.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
    }
}
