package app.navigation

import app.settings.SettingsViewModel
import app.quickaction.QuickActionViewModel
import screenflash.FlashRepository
import app.compose.FlashlightViewModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import sos.SosViewModel
import app.pager.HomeViewModel

// Runs the app composable again when its recompose scope is invalidated.
class ScreenComposableWrapper(
    private val homeViewModel: HomeViewModel,
    private val quickActionViewModel: QuickActionViewModel,
    private val flashRepository: FlashRepository,
    private val navigatorHandle: FlashlightViewModel,
    private val settingViewModel: SettingsViewModel,
    private val sosViewModel: SosViewModel,
    private val flags: Int,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is not used, and the flags captured at construction are passed
     * instead.
     */
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Setting bit 0 makes AppNavHost run again rather than skip, because its scope was
        // invalidated.
        val updateChangedFlags = updateChangedFlags(flags or 1)
        AppNavHost(
            homeViewModel,
            quickActionViewModel,
            flashRepository,
            navigatorHandle,
            settingViewModel,
            sosViewModel,
            composer,
            updateChangedFlags,
            changedFlags
        )
    }
}
