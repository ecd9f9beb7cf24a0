/*
 * Mirrors five stored preferences into one observable settings state and writes user changes back
 * through the repository's DataStore. On creation, a coroutine combines the repository flows,
 * builds a fresh state on each emission and replaces the held value. onEvent handles each event
 * type in its own branch. The save-quick-action and SOS branches only write to the DataStore, so
 * the state changes only if a repository flow then emits. The appearance, dynamic-theme and OLED
 * branches also update the state at once. The theme dialog flag lives only in memory.
 */
package app.settings

import app.data.UserPreferencesRepository
import app.data.appearanceEdit
import app.data.dynamicThemeEdit
import app.data.migrationEdit
import app.data.oledThemeEdit
import app.data.saveQuickActionEdit
import app.data.sosButtonEdit
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

class SettingsViewModel(
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    /**
     * Private mutable source; callers observe the read-only uiStateWrapper view of it.
     */
    private val uiStateFlow = MutableStateFlow(SettingUiState())
    val uiStateWrapper = uiStateFlow.asStateFlow()

    init {
        viewModelScope.launch {
            // combine emits only after all five flows have emitted once, then again on any change;
            // until then the default state stays.
            combine(
                userPreferencesRepository.appearance,
                userPreferencesRepository.showSosButton,
                userPreferencesRepository.saveQuickAction,
                userPreferencesRepository.dynamicTheme,
                userPreferencesRepository.oledTheme
            ) { appearance, showSosButton, saveQuickAction, dynamicTheme, oledTheme ->
                // An unknown stored value falls back to the default appearance.
                val appearanceMode = try {
                    // Locale.ROOT keeps uppercasing independent of the device language, so a
                    // lowercase stored name still matches the enum constant's name.
                    AppearanceMode.valueOf(appearance.uppercase(Locale.ROOT))
                } catch (e: IllegalArgumentException) {
                    AppearanceMode.DEFAULT
                }
                // Built without showThemeDialog, so each emission sets that flag to its default
                // false.
                SettingUiState(
                    saveQuickAction = saveQuickAction,
                    showSosButton = showSosButton,
                    appearance = appearanceMode,
                    dynamicTheme = dynamicTheme,
                    oledTheme = oledTheme,
                )
            }.collect { uiState ->
                uiStateFlow.value = uiState
            }
        }
    }

    /**
     * DataStore writes run in viewModelScope, so they are cancelled if the ViewModel is cleared
     * before they finish.
     */
    fun onEvent(event: SettingUiEvent) {
        when (event) {
            is UpdateSaveQuickActionSetting -> {
                val booleanValue = event.saveQuickAction
                viewModelScope.launch {
                    userPreferencesRepository.dataStore.edit(saveQuickActionEdit(booleanValue))
                    // A second, separate edit that stores migration value 2; it runs only after
                    // the first edit completes, and the two edits are not one transaction.
                    userPreferencesRepository.dataStore.edit(migrationEdit(2))
                }
            }

            is UpdateShowSosButtonPreference -> {
                val booleanValue = event.sosButtonPreference
                viewModelScope.launch {
                    userPreferencesRepository.dataStore.edit(sosButtonEdit(booleanValue))
                }
            }

            is UpdateThemeDialog -> {
                // Changes in-memory state only; dialog visibility is never written to the
                // DataStore.
                uiStateFlow.update { state ->
                    state.copy(
                        showThemeDialog = event.visible
                    )
                }
            }

            is UpdateAppearance -> {
                val appearance = event.appearance
                // The state is updated first, so it reflects the choice before the asynchronous
                // write finishes.
                uiStateFlow.update { state ->
                    state.copy(
                        appearance = appearance
                    )
                }
                viewModelScope.launch {
                    userPreferencesRepository.dataStore.edit(appearanceEdit(appearance))
                }
            }
            
            is UpdateDynamicTheme -> {
                val newValue = event.dynamicTheme
                uiStateFlow.update { state ->
                    state.copy(
                        dynamicTheme = newValue
                    )
                }
                viewModelScope.launch {
                    userPreferencesRepository.dataStore.edit(dynamicThemeEdit(newValue))
                }
            }
            
            is UpdateOledTheme -> {
                val newValue = event.oledTheme
                // Same pattern as the dynamic theme branch: an immediate state update, then an
                // asynchronous persisted write.
                uiStateFlow.update { state ->
                    state.copy(
                        oledTheme = newValue
                    )
                }
                viewModelScope.launch {
                    userPreferencesRepository.dataStore.edit(oledThemeEdit(newValue))
                }
            }
            
        }
    }

}
