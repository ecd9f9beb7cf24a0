/*
 * Routes UI events from the screens to their view models. Kind 0 handles HomeViewModel events in
 * place, kinds 1 and 2 hand events to QuickActionViewModel.onEvent, and kinds 3 and above hand
 * them to SettingsViewModel.onEvent. Home events either change one field of uiStateFlow or start
 * and reset the countdown. Both p1 and id are cast per kind, so a mismatched pairing throws
 * ClassCastException.
 */
package app.navigation

import app.pager.HomeUiEvent
import app.pager.HomeViewModel
import app.pager.RetryEvent
import app.pager.StartCountingEvent
import app.pager.StopEvent
import app.pager.UpdateShowAboutDialog
import app.pager.UpdateTab
import app.pager.PagerTimerState
import app.quickaction.QuickActionUiEvent
import app.quickaction.QuickActionViewModel
import app.settings.SettingUiEvent
import app.settings.SettingsViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers

// Forwards an event to the view model picked by kind.
class EventDispatcher(
    private val kind: Int,
    private val id: Any
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as HomeUiEvent
                id as HomeViewModel

                when (p1) {
                    is UpdateTab -> {
                        // update retries the copy until its compare-and-set succeeds, so
                        // concurrent changes to other fields are not lost.
                        id.uiStateFlow.update { state ->
                            state.copy(
                                selectedTabIndex = p1.tabIndex,
                            )
                        }
                    }

                    is UpdateShowAboutDialog -> {
                        id.uiStateFlow.update { state ->
                            state.copy(
                                showAboutDialog = p1.status,
                            )
                        }
                    }

                    is StartCountingEvent -> {
                        id.uiStateFlow.update { state ->
                            state.copy(
                                topSOSButtonStatus = PagerTimerState.COUNTING,
                                showSosDialog = true,
                            )
                        }
                        // The countdown runs on Dispatchers.Default inside viewModelScope, so it
                        // ends when the view model is cleared. The job is stored in countdownJob
                        // only after the state shows the counting button and the SOS dialog.
                        id.countdownJob = id.viewModelScope.launch(Dispatchers.Default) {
                            id.countdown()
                        }
                    }

                    is RetryEvent -> {
                        // RetryEvent and StopEvent are handled the same way.
                        id.resetCountdown()
                    }

                    is StopEvent -> {
                        id.resetCountdown()
                    }
                }
            }

            1 -> {
                (id as QuickActionViewModel).onEvent(p1 as QuickActionUiEvent)
            }

            2 -> {
                (id as QuickActionViewModel).onEvent(p1 as QuickActionUiEvent)
            }

            3 -> {
                (id as SettingsViewModel).onEvent(p1 as SettingUiEvent)
            }

            else -> {
                (id as SettingsViewModel).onEvent(p1 as SettingUiEvent)
            }
        }
    }
}
