/*
 * Registers the app's five routes on a NavGraphBuilder and binds each to a screen class built from
 * the stored dependencies. Each destination creates its wrapper inside the composable lambda and
 * calls it with the AnimatedContentScope receiver and the back stack entry. The settings and
 * appearance routes share one SettingsViewModel, and sos_screen reuses SettingsScreenComposable,
 * whose else branch shows SosScreen.
 */
package app.navigation

import app.pager.HomeViewModel
import app.quickaction.QuickActionViewModel
import screenflash.FlashRepository
import app.settings.SettingsViewModel
import app.compose.FlashlightViewModel
import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import sos.SosViewModel

class NavGraphBuilderLambda(
    private val navController: NavHostController,
    private val homeViewModel: HomeViewModel,
    private val quickActionViewModel: QuickActionViewModel,
    private val flashRepository: FlashRepository,
    private val flashlightViewModel: FlashlightViewModel,
    private val sosViewModel: SosViewModel,
    private val context: Context,
    private val viewModel: SettingsViewModel
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Route strings must match the ones passed to navigate, such as appearance_screen in
        // NavigateToAppearanceAction. On a mismatch, navigate cannot find the destination.
        navGraphBuilder.composable(
            route = "home_screen"
        ) { entry ->
            HomeScreenComposable(
                navController = navController,
                homeViewModel = homeViewModel,
                quickActionViewModel = quickActionViewModel,
                flashRepository = flashRepository,
                flashlightViewModel = flashlightViewModel,
                sosViewModel = sosViewModel
            )(this, entry)
        }
        navGraphBuilder.composable(
            route = "flash_screen"
        ) { entry ->
            FlashScreenComposable(
                navController = navController,
                flashRepository = flashRepository,
                quickActionViewModel = quickActionViewModel,
                context = context
            )(this, entry)
        }
        // Kind 2 falls to SettingsScreenComposable's else branch, which casts viewModel to
        // SosViewModel.
        navGraphBuilder.composable(
            route = "sos_screen"
        ) { entry ->
            SettingsScreenComposable(
                kind = 2,
                viewModel = sosViewModel,
                navController = navController
            )(this, entry)
        }
        navGraphBuilder.composable(
            route = "setting_screen"
        ) { entry ->
            SettingsScreenComposable(
                kind = 0,
                viewModel = viewModel,
                navController = navController
            )(this, entry)
        }
        // Kind 1 shows AppearanceScreen on the same SettingsViewModel instance as setting_screen,
        // so both screens read the same uiStateWrapper.
        navGraphBuilder.composable(
            route = "appearance_screen"
        ) { entry ->
            SettingsScreenComposable(
                kind = 1,
                viewModel = viewModel,
                navController = navController
            )(this, entry)
        }
    }
}
