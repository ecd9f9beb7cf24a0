package app.quickaction

import kotlinx.coroutines.flow.combine

@Suppress("UNCHECKED_CAST")
internal suspend fun ObserveUserPreferences(viewModel: QuickActionViewModel) {
    // Each pair of stored values (index, save flag) becomes the page's state; this suspends until
    // both flows complete.
    combine(
        viewModel.userPreferencesRepository.mappedPreferencesFlow,
        viewModel.userPreferencesRepository.preferencesFlow,
        QuickActionSuspendLambda(3, null) as suspend (Int, Boolean) -> QuickActionUiState
    ).collect {
        // The stored index is taken only while saving is on: with it off, storing 0 must not undo
        // the mode just chosen.
        viewModel._uiState.value = if (it.shouldSaveSegmentedButtonIndex) it
        else it.copy(segmentedButtonSelectedIndex = viewModel.uiState.value.segmentedButtonSelectedIndex)
    }
}
