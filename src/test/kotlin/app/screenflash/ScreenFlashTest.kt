/*
 * Tests the screen flash. Through the UI, it checks that the chosen colour shows in AlertState,
 * that the window stays on at full brightness while the flash runs, and that exit restores both
 * and leaves the torch off. It also checks that the chip actions set their own fields of
 * FlashScreenState, and that the colour comes from the chosen mode.
 */
package app.screenflash

import android.view.WindowManager.LayoutParams
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import app.addTorchCamera
import app.flashmode.FlashModes
import app.serialization.core.SelectTabAction
import app.torchOn
import dual.lqkek.flight.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ScreenFlashTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** A4: the chosen colour fills flash_screen, kept on at full brightness; exit restores both and the torch is off. */
    @Test
    fun screenFlashShowsTheChosenColourAndRestoresTheWindowOnExit() {
        val camera = addTorchCamera(compose.activity)
        val window = compose.activity.window
        // The indexes pick among several nodes with the same text, so these clicks depend on the
        // order of those nodes.
        compose.onAllNodesWithText("Screen flash")[0].performClick()
        compose.onAllNodesWithText("Red")[1].performClick()
        compose.onNodeWithText("START SCREEN FLASH").performClick()
        compose.onNodeWithText("Exit").assertExists()
        // AlertState comes from the activity's store; the assertions rely on it being the instance
        // the screen uses.
        val flashRepository = ViewModelProvider(compose.activity)[AlertState::class.java]
        assertEquals(Color.Red, flashRepository.flashColor.value.color)
        // While the flash shows, the window has FLAG_KEEP_SCREEN_ON set and brightness at 1f, the
        // maximum.
        assertTrue(window.attributes.flags and LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        assertEquals(1f, window.attributes.screenBrightness)

        compose.onNodeWithText("Exit").performClick()
        compose.onNodeWithText("START SCREEN FLASH").assertExists()
        assertTrue(window.attributes.flags and LayoutParams.FLAG_KEEP_SCREEN_ON == 0)
        // BRIGHTNESS_OVERRIDE_NONE gives brightness control back to the system.
        assertEquals(LayoutParams.BRIGHTNESS_OVERRIDE_NONE, window.attributes.screenBrightness)
        assertFalse(camera.torchOn())
    }

    /** Each row's chip selects its own field of the state by position. */
    @Test
    fun chipsSelectByPosition() {
        val state = AlertState()
        // SelectTabAction is built and invoked directly; the other two actions go through
        // onAction.
        SelectTabAction(state, 2, FlashModes.items[2])()
        state.onAction(SelectModeAction(3, FlashModes.items[3]))
        state.onAction(SelectOptionAction(1, "Blink"))
        // Each action changed only its own field, so the three values sit side by side.
        assertEquals(FlashScreenState(selectedIndex = 2, selectedMode = 3, selectedOption = 1), state.flashColor.value)
    }

    /** The flash colour is the chosen mode's colorHex. */
    @Test
    fun colourIsParsedFromColorHex() {
        assertEquals(Color.White, FlashScreenState().color)
        // The default state gives White and mode 3 gives Blue.
        assertEquals(Color.Blue, FlashScreenState(selectedMode = 3).color)
    }
}
