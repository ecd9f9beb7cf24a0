/*
 * Builds the app's navigation host. A remembered NavController, the current context and the given
 * view models are handed to NavGraphBuilderLambda, which builds the graph that opens at
 * "home_screen".
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.compose.FlashlightViewModel
import app.pager.HomeViewModel
import app.quickaction.QuickActionViewModel
import app.settings.SettingsViewModel
import screenflash.FlashRepository
import sos.SosViewModel

/** The app's navigation: starts at the home screen, with the routes of NavGraphBuilderLambda. */
@Composable
fun AppNavHost(
    homeViewModel: HomeViewModel,
    quickActionViewModel: QuickActionViewModel,
    flashRepository: FlashRepository,
    flashlightViewModel: FlashlightViewModel,
    settingViewModel: SettingsViewModel,
    sosViewModel: SosViewModel
) {
    // rememberNavController keeps the same controller and its back stack across recompositions.
    val navController = rememberNavController()
    val context = LocalContext.current
    // The start destination must name a route that the builder registers, or NavHost cannot build
    // the graph.
    NavHost(
        navController = navController,
        startDestination = "home_screen",
        builder = NavGraphBuilderLambda(
            navController, homeViewModel, quickActionViewModel, flashRepository, flashlightViewModel,
            sosViewModel, context, settingViewModel
        )
    )
}
