package K1

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.UserPreferencesRepository
import app.data.dataStore
import app.settings.AppearanceMode
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import java.util.Locale

/** What the app's theme is drawn from; isLoading holds the splash screen until the preferences are read. */
data class CoreUiState(
    val isLoading: Boolean = true,
    val themeMode: AppearanceMode = AppearanceMode.DEFAULT,
    // true: pure black (OLED) background in dark mode
    val themeVariant: Boolean = false,
    val dynamicColor: Boolean = true,
)

/** Loads the stored appearance settings for the whole app and follows their changes. */
class CoreViewModel(application: Application) : AndroidViewModel(application) {
    private val userPreferencesRepository = UserPreferencesRepository(application.dataStore)

    val uiState: StateFlow<CoreUiState> = combine(
        userPreferencesRepository.appearance,
        userPreferencesRepository.dynamicTheme,
        userPreferencesRepository.oledTheme
    ) { appearance, dynamicTheme, oledTheme ->
        // An unknown stored value falls back to following the system, as in SettingsViewModel.
        val themeMode = try {
            AppearanceMode.valueOf(appearance.uppercase(Locale.ROOT))
        } catch (e: IllegalArgumentException) {
            AppearanceMode.DEFAULT
        }
        CoreUiState(isLoading = false, themeMode = themeMode, themeVariant = oledTheme, dynamicColor = dynamicTheme)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, CoreUiState())
}
