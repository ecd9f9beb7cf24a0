/*
 * Wraps AppNavHost as a no-argument composable function object that holds its six dependencies.
 * This lets the composition call it again with the same view models and repository.
 */
package app.navigation

import app.settings.SettingsViewModel
import app.quickaction.QuickActionViewModel
import screenflash.FlashRepository
import app.compose.FlashlightViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import sos.SosViewModel
import app.pager.HomeViewModel

// Runs the app composable again when its recompose scope is invalidated.
class ScreenComposableWrapper(
    private val homeViewModel: HomeViewModel,
    private val quickActionViewModel: QuickActionViewModel,
    private val flashRepository: FlashRepository,
    private val flashlightViewModel: FlashlightViewModel,
    private val settingViewModel: SettingsViewModel,
    private val sosViewModel: SosViewModel,
    private val flags: Int,
    private val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke(
    ) {
        // The arguments are positional, so their order must match AppNavHost's parameters: home,
        // quick action, flash repository, flashlight, settings, then SOS.
        AppNavHost(
            homeViewModel,
            quickActionViewModel,
            flashRepository,
            flashlightViewModel,
            settingViewModel,
            sosViewModel,
        )
    }
}
