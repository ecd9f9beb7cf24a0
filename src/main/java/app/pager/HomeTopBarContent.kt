/*
 * Draws up to three icon buttons in the bar's row and a dropdown whose visibility lives in the
 * caller-owned menuExpanded state, so the icon button and the menu's dismiss request both work on
 * that one shared flag.
 */
package app.pager

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

// Action buttons and overflow menu shown in the home screen's top app bar.
internal class HomeTopBarContent(
    private val showFirstButton: Boolean,
    private val onFirstButtonClick: () -> Unit,
    private val onSecondButtonClick: () -> Unit,
    private val context: Context,
    private val menuExpanded: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        if (showFirstButton) {
            // The first button appears only when showFirstButton is true, and its DelegatingAction
            // is rebuilt only when onFirstButtonClick changes.
            val firstButtonAction: () -> Unit = remember<() -> Unit>(onFirstButtonClick) { DelegatingAction(onFirstButtonClick, 0).let { action -> { action() } } }
            IconButton(onClick = firstButtonAction) { FirstButtonIcon(context)() }
        }
        val secondButtonAction: () -> Unit = remember<() -> Unit>(onSecondButtonClick) { DelegatingAction(onSecondButtonClick, 1).let { action -> { action() } } }
        IconButton(onClick = secondButtonAction) { SecondButtonIcon(context)() }
        // Remembered with no key, so the setter keeps the menuExpanded passed on first
        // composition.
        val openMenu: () -> Unit = remember { StateFlagSetter(menuExpanded, 0) }
        IconButton(onClick = openMenu) { MenuButtonIcon(context)() }
        val closeMenu: () -> Unit = remember { StateFlagSetter(menuExpanded, 1) }
        // Reading menuExpanded.value here makes the menu recompose whenever either setter changes
        // the flag.
        DropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = closeMenu
        ) { MenuContent(context, 0)() }
    }
}
