/*
 * Pops back one destination through navigateUp when invoked, ignoring its Boolean result.
 */
package app.navigation

import androidx.navigation.NavHostController

class NavigateUpAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigateUp()
    }
}
