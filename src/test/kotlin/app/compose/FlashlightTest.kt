/*
 * Tests the flashlight feature in two ways. Some tests click through MainActivity's Compose UI;
 * others drive FlashlightViewModel, TorchBlinker and TimerCountdownCoroutine directly. Torch state
 * is read from Robolectric's camera shadow for camera "0". Timing is controlled by pausing the
 * Compose clock, idling the main looper for a set number of milliseconds, or using runTest's
 * virtual time. BusyCameraManager replaces the camera shadow for one test, so that every
 * setTorchMode throws. Its onTry hook lives in a companion object, which makes it state shared
 * across tests.
 */
package app.compose

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import app.addTorchCamera
import app.idleMain
import app.torchOn
import dual.lqkek.flight.activity.MainActivity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCameraManager

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FlashlightTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * hasClickAction keeps the clickable "Flashlight" entry apart from plain labels with the same
     * text. beforeStart runs after the duration is chosen but before START is pressed, so a test
     * can freeze the clock before the countdown begins.
     */
    private fun openFlashlightAndStart(duration: String, beforeStart: () -> Unit = {}) {
        compose.onNode(hasText("Flashlight") and hasClickAction()).performClick()
        compose.onNodeWithText(duration).performClick()
        beforeStart()
        compose.onNodeWithText("START FLASHLIGHT").performClick()
    }

    /** A5: start with a duration shows the running dialog; at zero the torch goes off and the dialog closes. */
    @Test
    fun flashlightRunsForTheChosenDuration() {
        val camera = addTorchCamera(compose.activity)
        // With autoAdvance left on, the Compose test clock moves forward on its own while waiting
        // for idle, and the one-minute countdown would run out before the checks.
        openFlashlightAndStart("1 min") { compose.mainClock.autoAdvance = false }
        // With the clock held, one frame is needed for the running dialog to compose after the
        // click.
        compose.mainClock.advanceTimeByFrame()
        compose.onNodeWithText("Duration: 01 : 00\nBlink per min: 0").assertExists()
        assertTrue(camera.torchOn())
        // Moving the clock forward 60,000 ms runs the one-minute countdown to zero, which closes
        // the dialog and turns the torch off.
        compose.mainClock.advanceTimeBy(60_000)
        compose.onNodeWithText("Duration: 01 : 00\nBlink per min: 0").assertDoesNotExist()
        assertFalse(camera.torchOn())
    }

    /** Exit turns the torch off and closes the dialog, with no duration ("N/A"). */
    @Test
    fun exitTurnsTheTorchOffAndClosesTheDialog() {
        val camera = addTorchCamera(compose.activity)
        // "No limit" gives no duration, so the dialog shows "N/A" and only EXIT ends the run.
        openFlashlightAndStart("No limit")
        compose.onNodeWithText("Duration: N/A\nBlink per min: 0").assertExists()
        // hasAnyAncestor(isDialog()) picks the dialog's EXIT, not any other node with the same
        // text.
        compose.onNode(hasText("EXIT") and hasAnyAncestor(isDialog())).performClick()
        compose.onNodeWithText("Duration: N/A\nBlink per min: 0").assertDoesNotExist()
        assertFalse(camera.torchOn())
        // The status in the activity's FlashlightViewModel is cleared too, not just the torch.
        assertFalse(ViewModelProvider(compose.activity)[FlashlightViewModel::class.java].uiState.value.flashlightStatus)
    }

    /** A rate blinks with a period of 60000 / bpm ms, half on and half off, until the status is cleared. */
    @Test
    fun blinkPeriodFollowsTheRate() {
        val camera = addTorchCamera(compose.activity)
        // A standalone view model, so only the calls below drive the blinking.
        val viewModel = FlashlightViewModel()
        // At 120 bpm the period is 60000 / 120 = 500 ms: 250 ms on, then 250 ms off.
        viewModel.uiState.update { it.copy(flashlightBpmValue = 120) }
        viewModel.setFlashlightStatus(true)
        viewModel.startBlinking(compose.activity, true)
        // The torch is already on when startBlinking returns, before the looper runs anything.
        assertTrue(camera.torchOn())
        // Runs the tasks due within 250 ms, which includes the half-period off step.
        idleMain(250)
        assertFalse(camera.torchOn())
        idleMain(250)
        assertTrue(camera.torchOn())
        // Clearing the status ends the loop: after a full 500 ms of idling the torch is off and
        // stays off.
        viewModel.setFlashlightStatus(false)
        idleMain(500)
        assertFalse(camera.torchOn())
    }

    /** A busy camera is tried again half a period later, not at once in a tight loop. */
    @Test
    @Config(shadows = [BusyCameraManager::class])
    fun busyCameraIsTriedAgainHalfAPeriodLater() = runTest {
        // Under runTest the blinker's waits use virtual time, so currentTime measures its
        // schedule.
        val viewModel = FlashlightViewModel()
        viewModel.uiState.update { it.copy(flashlightBpmValue = 120) }
        viewModel.setFlashlightStatus(true)
        // The hook gets the running try count. The third try clears the status from inside
        // setTorchMode, just before the throw.
        BusyCameraManager.onTry = { tries -> if (tries == 3) viewModel.setFlashlightStatus(false) }
        // No camera is added, because the replaced setTorchMode throws without looking one up.
        // run() is called directly so its delays happen on runTest's clock.
        TorchBlinker(viewModel, compose.activity.getSystemService(CameraManager::class.java)!!, "0", true).run()
        // Each failed try waits half a period, 250 ms, before the next. Tries fall at 0, 250 and
        // 500 ms. The wait after the third one ends at 750 ms, and the blinker then finds the
        // status cleared.
        assertEquals(750L, currentTime)
    }

    /** Rate 0 sets the torch once, steady. */
    @Test
    fun rateZeroKeepsTheTorchSteady() {
        val camera = addTorchCamera(compose.activity)
        val viewModel = FlashlightViewModel()
        // The bpm value is left at its default; the test name treats that as rate 0.
        viewModel.setFlashlightStatus(true)
        viewModel.startBlinking(compose.activity, true)
        // Five seconds of idling would show any off step that had been scheduled; the torch is
        // still on.
        idleMain(5_000)
        assertTrue(camera.torchOn())
    }

    /** At the countdown's end the torch is off, the status cleared and the full count restored. */
    @Test
    fun countdownEndRestoresTheFullCount() = runTest {
        val camera = addTorchCamera(compose.activity)
        val viewModel = FlashlightViewModel()
        // Two minutes gives the count of 120 seconds passed in below.
        viewModel.uiState.update { it.copy(flashlightDurationMin = 2) }
        viewModel.setFlashlightStatus(true)
        viewModel.startBlinking(compose.activity, true)
        val seconds = mutableIntStateOf(120)
        // countdown() runs under runTest, so its 120 s pass in virtual time.
        TimerCountdownCoroutine(viewModel.uiState.value, viewModel, compose.activity, seconds).countdown()
        assertFalse(camera.torchOn())
        assertFalse(viewModel.uiState.value.flashlightStatus)
        // The counter is back at 120 after reaching the end, ready for another run.
        assertEquals(120, seconds.intValue)
    }
}

/** A camera service whose torch is always in use by another app. */
@Implements(CameraManager::class)
class BusyCameraManager : ShadowCameraManager() {
    /**
     * Counts setTorchMode calls on this shadow instance.
     */
    private var tries = 0

    @Implementation
    override fun setTorchMode(cameraId: String, enabled: Boolean) {
        // The increment comes first, so the first call passes 1 to the hook.
        onTry(++tries)
        // Every call fails with CAMERA_IN_USE, so the torch never changes.
        throw CameraAccessException(CameraAccessException.CAMERA_IN_USE)
    }

    companion object {
        /**
         * Kept in the companion so a test can set it without reaching the shadow instance
         * Robolectric creates; the default does nothing.
         */
        var onTry: (Int) -> Unit = {}
    }
}
