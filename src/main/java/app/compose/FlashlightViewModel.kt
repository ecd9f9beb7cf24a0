package app.compose

import android.content.Context
import android.hardware.camera2.CameraManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Primary ViewModel for the flashlight feature workspace.
 *
 * ## Responsibilities
 * - Maintains a [uiStateFlow] structure, also exposed as [uiState].
 * - Coordinates camera interactions by launching the torch blinking loop in the view model scope.
 * - Exposes [setFlashlightStatus] to synchronize screen interactions with the state.
 */
class FlashlightViewModel : ViewModel() {

    /**
     * Defaults are no time limit, a steady torch, the LOW preset, and not running.
     */
    private val uiStateFlow = MutableStateFlow(
        FlashlightUiState(
            flashlightDurationIndex = 0,
            flashlightDurationMin = -1,
            flashlightBpmIndex = 0,
            flashlightBpmValue = 0,
            flashlightIntensityIndex = 0,
            flashlightIntensityValue = "LOW",
            flashlightStatus = false,
        )
    )
    val uiState = uiStateFlow

    fun startBlinking(context: Context, torchOn: Boolean) {
        val cameraManager = ContextCompat.getSystemService(context, CameraManager::class.java) as CameraManager
        // The first camera id is always used, and an empty list throws.
        val cameraId: String = cameraManager.cameraIdList[0]
        // The loop runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            TorchBlinker(this@FlashlightViewModel, cameraManager, cameraId, torchOn).run()
        }
    }

    fun setFlashlightStatus(flashlight: Boolean) {
        // update applies copy atomically, and every field except flashlightStatus keeps its value.
        uiStateFlow.update { state ->
            state.copy(
                flashlightStatus = flashlight,
            )
        }
    }
}
