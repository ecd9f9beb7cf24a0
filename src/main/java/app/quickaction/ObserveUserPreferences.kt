package app.quickaction

import kotlinx.coroutines.flow.combine

internal suspend fun ObserveUserPreferences(viewModel: QuickActionViewModel) {
    // Values are dropped; this suspends until both flows complete.
    combine(
        viewModel.userPreferencesRepository.mappedPreferencesFlow,
        viewModel.userPreferencesRepository.preferencesFlow
    ) { _, _ ->
    }.collect { }
}
