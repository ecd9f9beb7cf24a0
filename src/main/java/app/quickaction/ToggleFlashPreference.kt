/*
 * Stores the chosen mode under SELECTED_INDEX_TOGGLE while saving is on; otherwise it stores 0 in
 * place of the mode.
 */
package app.quickaction

import androidx.datastore.preferences.core.edit
import app.data.SELECTED_INDEX_TOGGLE

internal suspend fun ToggleFlashPreference(viewModel: QuickActionViewModel, flashMode: Int) {

    if (viewModel.uiState.value.shouldSaveSegmentedButtonIndex) {
        viewModel.userPreferencesRepository.dataStore.edit {
            it[SELECTED_INDEX_TOGGLE] = flashMode
        }
    } else {
        viewModel.userPreferencesRepository.dataStore.edit {
            it[SELECTED_INDEX_TOGGLE] = 0
        }
    }
}
