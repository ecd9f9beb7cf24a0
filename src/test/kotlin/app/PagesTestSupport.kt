package app

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import java.time.Duration

/** Gives Robolectric's camera service a camera "0" with a flash unit and returns the service. */
fun addTorchCamera(context: Context): CameraManager {
    val manager = context.getSystemService(CameraManager::class.java)!!
    val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
    shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
    shadowOf(manager).addCamera("0", characteristics)
    return manager
}

fun CameraManager.torchOn(): Boolean = shadowOf(this).getTorchMode("0")

/** Runs the main looper's tasks due within the next [millis] ms. */
fun idleMain(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
