/*
 * Connects the app's screens to their view models. The factory builds four of them: three from a
 * UserPreferencesRepository over the application's dataStore, and SosViewModel from the
 * application itself. MainScreen obtains all six through viewModel() and passes them to
 * AppNavHost. viewModel() keeps one instance per owner and type, so recomposition gets the same
 * instances back.
 */
package K1

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.compose.FlashlightViewModel
import app.data.UserPreferencesRepository
import app.data.dataStore
import app.navigation.AppNavHost
import app.pager.HomeViewModel
import app.quickaction.QuickActionViewModel
import app.settings.SettingsViewModel
import screenflash.FlashRepository
import sos.SosViewModel

/**
 * APPLICATION_KEY is read from the creation extras, and checkNotNull throws IllegalStateException
 * when it is absent. Each call builds a new repository over the same application dataStore.
 */
private fun CreationExtras.userPreferencesRepository() =
    UserPreferencesRepository(checkNotNull(this[APPLICATION_KEY]).dataStore)

/** Builds the view models that read the stored preferences. */
val AppViewModelFactory = viewModelFactory {
    // Initializers are matched by the requested class, so this factory serves only these four
    // types. FlashRepository and FlashlightViewModel use the default factory.
    initializer { HomeViewModel(userPreferencesRepository()) }
    initializer { QuickActionViewModel(userPreferencesRepository()) }
    initializer { SettingsViewModel(userPreferencesRepository()) }
    initializer { SosViewModel(checkNotNull(this[APPLICATION_KEY])) }
}

/** The app's screens: the navigation host with the view models shared by its routes. */
@Composable
fun MainScreen(
    homeViewModel: HomeViewModel = viewModel(factory = AppViewModelFactory),
    quickActionViewModel: QuickActionViewModel = viewModel(factory = AppViewModelFactory),
    flashRepository: FlashRepository = viewModel(),
    flashlightViewModel: FlashlightViewModel = viewModel(),
    settingsViewModel: SettingsViewModel = viewModel(factory = AppViewModelFactory),
    sosViewModel: SosViewModel = viewModel(factory = AppViewModelFactory)
) {
    // All six are passed by position, so their order must match AppNavHost's parameters.
    AppNavHost(homeViewModel, quickActionViewModel, flashRepository, flashlightViewModel, settingsViewModel, sosViewModel)
}
