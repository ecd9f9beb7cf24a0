/*
 * Holds the quick-action page state in a StateFlow and changes it in response to events. On
 * creation it starts collecting stored preferences into that state. A mode change updates the
 * state, then writes the preference in a coroutine. Torch events look up the first camera and
 * switch its torch in viewModelScope.
 */
package app.quickaction

import android.hardware.camera2.CameraManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.UserPreferencesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class QuickActionViewModel(
    val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {

    /**
     * Written here and by ObserveUserPreferences; screens read it through uiState.
     */
    internal val _uiState = MutableStateFlow(QuickActionUiState())
    val uiState: StateFlow<QuickActionUiState> = _uiState

    init {
        viewModelScope.launch {
            ObserveUserPreferences(this@QuickActionViewModel)
        }
    }

    fun onEvent(event: ItemCallback) {
        when (event) {
            is ResetFlashRequest -> {
                // Starting sets the started flag and locks the mode buttons; these are two
                // separate updates, so a collector may briefly see only the first.
                _uiState.update {
                    it.copy(
                        startButtonStatus = true
                    )
                }
                _uiState.update {
                    it.copy(
                        segmentedButtonDisable = true
                    )
                }
            }

            is DismissFlashEvent -> {
                _uiState.update {
                    it.copy(
                        startButtonStatus = false
                    )
                }
                _uiState.update {
                    it.copy(
                        segmentedButtonDisable = false
                    )
                }
            }

            is UpdateSegmentedButtonIndex -> {
                _uiState.update {
                    it.copy(
                        segmentedButtonSelectedIndex = event.index
                    )
                }
                // The state changes first so the selection shows at once; the stored value then
                // comes back through ObserveUserPreferences.
                viewModelScope.launch {
                    ToggleFlashPreference(this@QuickActionViewModel, event.index)
                }
            }

            is ToggleFlashLight -> {
                val cameraManager =
                    ContextCompat.getSystemService(event.context, CameraManager::class.java) as CameraManager
                val cameraId = cameraManager.cameraIdList[0]
                viewModelScope.launch {
                    Torch(cameraManager, cameraId, event.isFlashLightOn)
                }
            }
        }
    }
}
