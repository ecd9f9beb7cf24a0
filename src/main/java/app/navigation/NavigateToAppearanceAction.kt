/*
 * Opens the appearance_screen route with no options or extras when invoked, serving screens as a
 * no-argument callback.
 */
package app.navigation

import androidx.navigation.NavHostController

class NavigateToAppearanceAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(
            route = "appearance_screen",
            navOptions = null,
            navigatorExtras = null
        )
    }
}
