/*
 * Keeps the home screen state in one MutableStateFlow and mirrors the showSosInBar preference into
 * it for as long as the view model lives. A quick-SOS countdown publishes the remaining seconds
 * once per second. When it ends, the top SOS button is marked ACTIVE and the dialog is hidden. The
 * countdown never starts itself: a caller runs countdown() and can keep its Job in countdownJob so
 * that resetCountdown can cancel it and return the fields to idle.
 */
package app.pager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.UserPreferencesRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeViewModel(
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(HomeUiState())
    /** The state as EventDispatcher kind 0 updates it. */
    val uiStateFlow: MutableStateFlow<HomeUiState> get() = _uiState
    val uiState: StateFlow<HomeUiState> = _uiState

    var countdownJob: Job? = null
    private val defaultCountdownSeconds = 5
    private var countdownSeconds = defaultCountdownSeconds

    init {
        viewModelScope.launch {
            // collect keeps suspending while preferences can still emit, so this launch runs until
            // viewModelScope is cancelled.
            userPreferencesRepository.userPreferences.collect { preferences ->
                _uiState.update {
                    it.copy(showSosButton = preferences.showSosInBar)
                }
            }
        }
    }

    fun resetCountdown() {
        countdownJob?.cancel()
        countdownSeconds = defaultCountdownSeconds
        _uiState.update {
            it.copy(
                topSOSButtonStatus = PagerTimerState.IDLE,
                quickSOSCountingSeconds = null,
                showSosDialog = false
            )
        }
    }

    private suspend fun runCountdown() {
        countdownSeconds = defaultCountdownSeconds
        // repeat reads its count once, so decrementing countdownSeconds inside the loop does not
        // shorten it. With the default of 5, the published values are 5, 4, 3, 2 and 1, each held
        // for one second, and the final update follows about five seconds after the start.
        repeat(countdownSeconds) {
            _uiState.update { it.copy(quickSOSCountingSeconds = countdownSeconds) }
            delay(1000L)
            countdownSeconds--
        }
        _uiState.update { it.copy(topSOSButtonStatus = PagerTimerState.ACTIVE, showSosDialog = false) }
    }

    /** The countdown that StartCountingEvent starts (EventDispatcher kind 0). */
    suspend fun countdown() = runCountdown()

}
