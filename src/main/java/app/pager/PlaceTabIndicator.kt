package app.pager

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * Places the tab indicator at the given horizontal offset, aligned to the
 * bottom of the minimum height of the given constraints.
 */
class PlaceTabIndicator(
    private val placeable: Placeable, private val offsetX: Int, private val constraints: Constraints
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Bottom-aligns within minHeight and clamps at 0 for a taller indicator: minHeight 48,
        // height 3 gives y 45.
        val y = maxOf(constraints.minHeight - placeable.height, 0)
        with(scope) {
            // placeRelative mirrors offsetX in right-to-left layouts.
            placeable.placeRelative(
                offsetX, y
            )
        }
    }
}
