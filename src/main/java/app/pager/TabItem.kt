/*
 * Describes one home tab: its title and its icons for the unselected and selected states.
 */
package app.pager

import androidx.compose.ui.graphics.vector.ImageVector

data class TabItem(val title : String,
                   val unselectedIcon: ImageVector,
                   val selectedIcon : ImageVector)
