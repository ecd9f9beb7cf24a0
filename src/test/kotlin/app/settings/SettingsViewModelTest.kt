/*
 * Checks that settings set through SettingsViewModel events are written to the preferences
 * DataStore and come back in the same fields in a new view model. It also checks that a stored
 * appearance value it does not recognise gives AppearanceMode.DEFAULT, both in CoreViewModel and
 * in SettingsViewModel. The CleanPreferences rule runs around each test.
 */
package app.settings

import K1.CoreViewModel
import app.data.APPEARANCE
import app.data.UserPreferencesRepository
import app.data.dataStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    @get:Rule
    val clean = CleanPreferences()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun eachStoredToggleComesBackInItsOwnField() {
        val vm = SettingsViewModel(UserPreferencesRepository(app.dataStore))
        vm.onEvent(UpdateSaveQuickActionSetting(true))
        vm.onEvent(UpdateOledTheme(true))
        val expected = SettingUiState(saveQuickAction = true, oledTheme = true)
        // Waits on the main thread until the state matches and the store holds exactly three
        // entries, so the second view model reads values that were already written rather than
        // racing the writes.
        awaitMain { vm.uiStateWrapper.value == expected && stored().asMap().size == 3 }

        val reread = SettingsViewModel(UserPreferencesRepository(app.dataStore))
        awaitMain { reread.uiStateWrapper.value == expected }
    }

    @Test
    fun unknownStoredAppearanceFallsBackToFollowSystem() {
        runBlocking { app.dataStore.edit { it[APPEARANCE] = "SEPIA" } }
        val settings = SettingsViewModel(UserPreferencesRepository(app.dataStore))
        val core = CoreViewModel(app)
        awaitMain { !core.uiState.value.isLoading }
        assertEquals(AppearanceMode.DEFAULT, core.uiState.value.themeMode)
        assertEquals(AppearanceMode.DEFAULT, settings.uiStateWrapper.value.appearance)
    }
}
