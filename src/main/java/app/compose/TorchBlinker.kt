package app.compose

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import kotlinx.coroutines.delay

/**
 * Asynchronous torch blinking controller responsible for cycling flashlight hardware at custom beats-per-minute rates.
 *
 * ## Execution Flow
 * 1. With a rate of 0 the torch is simply switched to [torchOn].
 * 2. Otherwise the period is `60,000 ms / beatsPerMinute`, and the torch is toggled on and off
 *    for half a period each while `viewModel.uiState.value.flashlightStatus` is set.
 *
 * @param viewModel Source state store definition used for change detection guards.
 * @param cameraManager Core Android host client used for executing hardware state swaps.
 * @param cameraId The identifier of the camera whose torch is used.
 * @param torchOn Torch mode to set when the blinking rate is 0.
 */
class TorchBlinker(
    private val viewModel: FlashlightViewModel,
    private val cameraManager: CameraManager,
    private val cameraId: String,
    private val torchOn: Boolean
) {
    suspend fun run() {
        var isOn = torchOn
        // At a rate of 0 the torch is set once to torchOn and no loop runs.
        if (viewModel.uiState.value.flashlightBpmValue == 0) {
            try {
                cameraManager.setTorchMode(cameraId, isOn)
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
            return
        }

        // Integer division gives the period, so 120 bpm makes 500 ms, with 250 ms on and 250 ms
        // off.
        val delayTime = 60000L / viewModel.uiState.value.flashlightBpmValue
        // Status is checked once per cycle, so stopping takes effect within one period. If status
        // is already false, the torch is not touched.
        while (viewModel.uiState.value.flashlightStatus){
            try {
                isOn = true
                cameraManager.setTorchMode(cameraId, isOn)
                delay(delayTime / 2)
                isOn = false
                cameraManager.setTorchMode(cameraId, isOn)
                delay(delayTime / 2)
            } catch (e: CameraAccessException) {
                e.printStackTrace()
                // A busy or unavailable camera is tried again after half a period, not at once.
                delay(delayTime / 2)
            }

        }

    }
}
