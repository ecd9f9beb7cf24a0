package app.quickaction

import android.hardware.camera2.CameraManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Switches the torch of [cameraId] on or off; the body is [TorchSuspendLambda].
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun Torch(cameraManager: CameraManager, cameraId: String, torchOn: Boolean) {
    coroutineScope(TorchSuspendLambda(cameraManager, cameraId, torchOn, null) as suspend CoroutineScope.() -> Unit)
}
