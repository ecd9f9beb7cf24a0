/*
 * Draws the standard secondary tab indicator, placed by the position of the fixed tab at tabIndex
 * among the positions the tab row supplies.
 */
package app.pager

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class FixedTabIndicator(private val tabIndex: Int) : @Composable (List<TabPosition>) -> Unit {

    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        // tabIndex must be below the size of tabPositions, or the list lookup throws.
        TabRowDefaults.SecondaryIndicator(
            Modifier.tabIndicatorOffset(
                tabPositions[tabIndex]
            )
        )
    }
}
