/*
 * Navigates the given NavController to the "setting_screen" route on every invoke.
 */
package app.pager

import androidx.navigation.NavController

internal class NavigateToSettings(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("setting_screen")
    }
}
