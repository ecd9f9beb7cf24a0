/*
 * Turns a fixed integer action id into one event object and passes it to the onSelect callback
 * each time it is invoked, so one class can serve as many different click handlers.
 */
package app.pager

import app.settings.AppearanceMode
import app.settings.UpdateAppearance
import app.settings.UpdateThemeDialog

class ActionCallback(private val onSelect: (Any) -> Unit, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        // Ids 3 and 4 both close the about dialog and 5 and 6 both close the theme dialog, while
        // any id outside 0 to 9 opens the theme dialog.
        when (actionId) {
            0 -> onSelect(StartCountingEvent)
            1 -> onSelect(UpdateShowAboutDialog(true))
            2 -> onSelect(RetryEvent)
            3 -> onSelect(UpdateShowAboutDialog(false))
            4 -> onSelect(UpdateShowAboutDialog(false))
            5 -> onSelect(UpdateThemeDialog(false))
            6 -> onSelect(UpdateThemeDialog(false))
            7 -> onSelect(UpdateAppearance(AppearanceMode.DEFAULT))
            8 -> onSelect(UpdateAppearance(AppearanceMode.LIGHT))
            9 -> onSelect(UpdateAppearance(AppearanceMode.DARK))
            else -> onSelect(UpdateThemeDialog(true))
        }
    }
}
