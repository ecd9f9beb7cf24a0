/*
 * Tests the quick action controls in three ways. Through the UI, torch mode starts and stops the
 * torch, and torch + screen opens the flash screen. Directly, TabClickHandler refuses a change
 * while a mode runs and shows a snackbar instead. QuickActionViewModel is checked for storing the
 * selected index in a test DataStore file through UserPreferencesRepository. The persistence test
 * polls with waitFor because DataStore and the view model update asynchronously. It idles the main
 * looper on each round.
 */
package app.quickaction

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import app.addTorchCamera
import app.data.SAVE_QUICK_ACTION
import app.data.SELECTED_INDEX_TOGGLE
import app.data.UserPreferencesRepository
import app.idleMain
import app.torchOn
import dual.lqkek.flight.R
import dual.lqkek.flight.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class QuickActionTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** A3: torch alone starts and stops; torch + screen flash opens the flash screen, whose exit turns it off. */
    @Test
    fun quickActionsSwitchTheTorchAndOpenTheFlashScreen() {
        val camera = addTorchCamera(compose.activity)
        // Selecting a segment first decides what START does.
        compose.onNodeWithText("Torch").performClick()
        compose.onNodeWithText("Torch").assertIsSelected()
        compose.onNodeWithText("START").performClick()
        compose.waitForIdle()
        assertTrue(camera.torchOn())
        // The button label changes to STOP while the torch runs.
        compose.onNodeWithText("STOP").performClick()
        compose.waitForIdle()
        assertFalse(camera.torchOn())

        compose.onNodeWithText("Torch + screen").performClick()
        compose.onNodeWithText("START").performClick()
        compose.waitForIdle()
        assertTrue(camera.torchOn())
        // Exit on the flash screen turns the torch off and returns to the controls, where START
        // shows again.
        compose.onNodeWithText("Exit").performClick()
        compose.waitForIdle()
        assertFalse(camera.torchOn())
        compose.onNodeWithText("START").assertExists()
    }

    /** While a mode runs the segments are locked: a tap shows the snackbar and sends no event. */
    @Test
    fun tapWhileRunningShowsTheSnackbarInstead() {
        val events = mutableListOf<ItemCallback>()
        val snackbar = SnackbarHostState()
        val running = QuickActionUiState(true, false, true, false, 2)
        // The handler gets the state, a recording event sink, segment 0, an Unconfined scope, the
        // snackbar host and a context, and the trailing () runs it. Unconfined starts the snackbar
        // coroutine at once, and showSnackbar sets currentSnackbarData before it suspends, so the
        // message can be read straight after.
        TabClickHandler(running, { events += it }, 0, CoroutineScope(Dispatchers.Unconfined), snackbar, compose.activity)()
        assertTrue(events.isEmpty())
        // The snackbar shows R.string.stop_torch_before_changing.
        assertEquals(compose.activity.getString(R.string.stop_torch_before_changing), snackbar.currentSnackbarData?.visuals?.message)
    }

    /** The chosen mode is stored only with "save quick action" on (else 0, the chosen mode staying), and comes back in a new view model. */
    @Test
    fun chosenModeIsSavedOnlyWhenSavingIsOn() {
        // A separate file, so this test reads and writes its own store.
        val file = File(compose.activity.filesDir, "quick_action_test.preferences_pb")
        val store = PreferenceDataStoreFactory.create { file }
        // Reads the current stored index, or null when the key is absent.
        val stored = { runBlocking { store.data.first()[SELECTED_INDEX_TOGGLE] } }
        // Up to 200 rounds of idling the main looper, checking, then sleeping 10 ms; the test
        // fails if the condition never holds.
        fun waitFor(condition: () -> Boolean) {
            repeat(200) { idleMain(); if (condition()) return; Thread.sleep(10) }
            throw AssertionError("timed out")
        }

        // Saving is switched on before the view model exists, so its first read of the preferences
        // already sees it.
        runBlocking { store.edit { it[SAVE_QUICK_ACTION] = true } }
        val viewModel = QuickActionViewModel(UserPreferencesRepository(store))
        waitFor { viewModel.uiState.value.shouldSaveSegmentedButtonIndex }
        viewModel.onEvent(UpdateSegmentedButtonIndex(2))
        waitFor { stored() == 2 }
        // A new view model on the same store reads back the saved 2.
        val restarted = QuickActionViewModel(UserPreferencesRepository(store))
        waitFor { restarted.uiState.value.segmentedButtonSelectedIndex == 2 }

        runBlocking { store.edit { it[SAVE_QUICK_ACTION] = false } }
        waitFor { !restarted.uiState.value.shouldSaveSegmentedButtonIndex }
        restarted.onEvent(UpdateSegmentedButtonIndex(1))
        // With saving off, choosing 1 stores 0 rather than 1.
        waitFor { stored() == 0 }
        // The pause and idle give any late update time to land before checking that the selection
        // shown stays 1 and is not reset to the stored 0.
        Thread.sleep(100); idleMain()
        assertEquals(1, restarted.uiState.value.segmentedButtonSelectedIndex)
    }
}
