/*
 * Tests the settings screen through the UI, reading DataStore and CoreViewModel to confirm what
 * was stored. CleanPreferences, with order 0, clears the preferences before the compose rule, with
 * order 1, launches the activity. Each test therefore starts from the default settings.
 */
package app.settings

import K1.CoreViewModel
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import app.data.APPEARANCE
import app.data.OLED_THEME
import app.data.SAVE_QUICK_ACTION
import app.data.SHOW_SOS_BUTTON
import dual.lqkek.flight.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule(order = 0)
    val clean = CleanPreferences()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Counts nodes described as "SOS"; this shows whether the home screen shows its SOS button.
     */
    private fun sosButtons() = compose.onAllNodesWithContentDescription("SOS").fetchSemanticsNodes().size

    @Test
    fun settingsTogglesAreStoredShownAndFollowedByHome() {
        // With empty preferences the home screen shows the SOS button once it is ready.
        compose.waitUntil(10_000) { sosButtons() > 0 }
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.onNodeWithText("Save quick action").performClick()
        // awaitMain idles the main looper until the DataStore write is visible.
        awaitMain { stored()[SAVE_QUICK_ACTION] == true }
        compose.onNodeWithText("Show SOS button").performClick()
        awaitMain { stored()[SHOW_SOS_BUTTON] == false }
        // Switch 0 is Save quick action, now on; switch 1 is Show SOS button, now off. The check
        // depends on that order.
        compose.onAllNodesWithContentDescription("Toggle Switch")[0].assertIsOn()
        compose.onAllNodesWithContentDescription("Toggle Switch")[1].assertIsOff()
        // OLED_THEME was never touched, so the key is absent rather than false.
        assertNull(stored()[OLED_THEME])

        compose.onNodeWithContentDescription("Back").performClick()
        // Back on home, the stored false hides the SOS button.
        compose.waitUntil(5_000) { sosButtons() == 0 }
        compose.onNodeWithContentDescription("Back").assertDoesNotExist()
    }

    @Test
    fun appearanceChoiceSwitchesThemeAtOnceAndAfterRestart() {
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.onNodeWithText("Theme").performClick()
        compose.onNodeWithText("App mode").performClick()
        // The App mode choice is opened and dismissed once with Done before a value is picked.
        compose.onNodeWithText("Done").performClick()
        compose.onNodeWithText("Done").assertDoesNotExist()
        compose.onNodeWithText("App mode").performClick()
        compose.onNodeWithText("Dark").performClick()
        // The mode is stored by its enum name.
        awaitMain { stored()[APPEARANCE] == "DARK" }
        compose.onNodeWithText("Pure black").performClick()
        val core = ViewModelProvider(compose.activity)[CoreViewModel::class.java]
        // CoreViewModel reflects both the dark mode and pure black, held in themeVariant.
        awaitMain { core.uiState.value.run { themeMode == AppearanceMode.DARK && themeVariant } }

        // A fresh CoreViewModel reads the stored values as a restarted app would.
        val restarted = CoreViewModel(compose.activity.application)
        awaitMain { !restarted.uiState.value.isLoading }
        assertEquals(AppearanceMode.DARK, restarted.uiState.value.themeMode)
        assertEquals(true, restarted.uiState.value.themeVariant)
    }
}
