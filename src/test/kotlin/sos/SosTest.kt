/*
 * Tests the SOS feature in MainActivity under the compose rule. The cases are: the quick SOS
 * button's countdown into the blinking SOS screen, the SOS tab timer, the not-set-up state, the
 * timer bounds, and the blink pattern. Before each test SHOW_SOS_BUTTON is turned on, a torch
 * camera is added, and CoreViewModel is awaited until it stops loading. View models come from
 * ViewModelProvider with AppViewModelFactory, so the tests read the same instances as the screen.
 * idleMain is called with milliseconds to let timed main-thread work run.
 */
package sos

import K1.AppViewModelFactory
import K1.CoreViewModel
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import app.addTorchCamera
import app.data.SHOW_SOS_BUTTON
import app.data.dataStore
import app.idleMain
import app.navigation.EventDispatcher
import app.pager.HomeViewModel
import app.pager.PagerTimerState
import app.pager.RetryEvent
import app.pager.StartCountingEvent
import app.torchOn
import dual.lqkek.flight.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SosTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter rather than a stored value: each access asks the activity's ViewModelProvider
     * again, which returns the HomeViewModel the screen uses.
     */
    private val home get() = ViewModelProvider(compose.activity, AppViewModelFactory)[HomeViewModel::class.java]
    private val sos get() = ViewModelProvider(compose.activity, AppViewModelFactory)[SosViewModel::class.java]
    private val camera by lazy { addTorchCamera(compose.activity) }

    @Before
    fun waitForHome() {
        // SOS is marked as set up before the home screen settles, because with the flag off the
        // SOS button is not shown.
        runBlocking { compose.activity.dataStore.edit { it[SHOW_SOS_BUTTON] = true } }
        camera
        val core = ViewModelProvider(compose.activity)[CoreViewModel::class.java]
        compose.waitUntil(10_000) { !core.uiState.value.isLoading }
        compose.waitForIdle()
    }

    private fun openSosTab() {
        // Matching text together with a click action picks the tab out from other nodes that show
        // SOS.
        compose.onNode(hasText("SOS") and hasClickAction()).performClick()
        compose.waitForIdle()
    }

    /** A6: SOS button -> countdown 5..1 -> SOS screen with the torch blinking -> stop: torch off, count kept, back home. */
    @Test
    fun countdownOpensSosScreenUntilStopped() {
        compose.onNodeWithContentDescription("SOS").performClick()
        compose.onNodeWithText("SOS starts in").assertExists()
        compose.onNodeWithText("5").assertExists()
        // The count text that appears once SOS starts marks the end of the roughly five-second
        // countdown.
        compose.waitUntil(8_000) { compose.onAllNodes(hasText("SOS signals sent", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(PagerTimerState.IDLE, home.uiState.value.topSOSButtonStatus)
        assertFalse(home.uiState.value.showSosDialog)
        assertTrue(sos.uiStateFlow.value.isOn)
        assertTrue(camera.torchOn())
        // Seven seconds of blinking are enough to count at least one full signal.
        idleMain(7_000)
        val count = sos.uiStateFlow.value.count
        assertTrue(count >= 1)

        compose.onNodeWithText("Stop").performClick()
        compose.waitForIdle()
        assertFalse(camera.torchOn())
        // Stopping clears only isOn; the count already reached is kept.
        assertEquals(SosUiState(false, count), sos.uiStateFlow.value)
        compose.onNodeWithText("SOS signals sent", substring = true).assertDoesNotExist()
        // Two more seconds show that no pending blink step turns the torch back on.
        idleMain(2_000)
        assertFalse(camera.torchOn())
    }

    /** The countdown shows 5, 4, 3, 2, 1 a second apart, then turns ACTIVE; a reset stops it (idle, no dialog). */
    @Test
    fun countdownValuesActivationAndReset() {
        // A separate HomeViewModel driven through EventDispatcher with code 0, so the countdown is
        // watched in real time rather than through the UI.
        val viewModel = HomeViewModel(app.data.UserPreferencesRepository(compose.activity.dataStore))
        val seen = mutableListOf<Int>()
        val onEvent = EventDispatcher(0, viewModel)
        onEvent(StartCountingEvent)
        assertTrue(viewModel.uiState.value.showSosDialog)
        val start = System.currentTimeMillis()
        while (viewModel.uiState.value.topSOSButtonStatus != PagerTimerState.ACTIVE && System.currentTimeMillis() - start < 8_000) {
            // Sampling every 20 ms records each countdown value once and in order until the state
            // turns ACTIVE.
            viewModel.uiState.value.quickSOSCountingSeconds?.let { if (seen.lastOrNull() != it) seen += it }
            Thread.sleep(20)
        }
        assertEquals(listOf(5, 4, 3, 2, 1), seen)
        // Five one-second steps from 5 to ACTIVE take about 5 000 ms; the 4 900 bound leaves slack
        // for when the clock was read.
        assertTrue(System.currentTimeMillis() - start >= 4_900)
        assertFalse(viewModel.uiState.value.showSosDialog)

        onEvent(StartCountingEvent)
        Thread.sleep(1_200)
        // RetryEvent about a second into a new countdown must cancel it. Five more seconds, long
        // enough for the countdown to have finished, still show IDLE with no seconds and no
        // dialog.
        onEvent(RetryEvent)
        Thread.sleep(5_000)
        assertEquals(PagerTimerState.IDLE, viewModel.uiState.value.topSOSButtonStatus)
        assertNull(viewModel.uiState.value.quickSOSCountingSeconds)
        assertFalse(viewModel.uiState.value.showSosDialog)
    }

    /** A6 SOS tab: timer set, started, stopped, started again; at zero SOS starts and the SOS screen opens. */
    @Test
    fun sosTabTimerStartsSos() {
        openSosTab()
        compose.onNodeWithText("SOS timer").performClick()
        compose.onNode(hasText("10 s")).assertExists()
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(3f) }
        compose.onNodeWithText("3 s").assertExists()
        compose.onNodeWithText("Start").performClick()
        idleMain(1_000)
        // One second after Start the display reads 2 s and shows the start time.
        compose.onNodeWithText("2 s").assertExists()
        compose.onNodeWithText("Starts at", substring = true).assertExists()
        compose.onNodeWithText("Stop").performClick()
        // Stop puts back the chosen 3 s and returns the timer to IDLE.
        compose.onNodeWithText("3 s").assertExists()
        assertEquals(PagerTimerState.IDLE, sos.timerState)

        compose.onNodeWithText("Start").performClick()
        // 3.5 s covers the whole three-second timer, after which SOS is on and its screen is
        // shown.
        idleMain(3_500)
        compose.waitForIdle()
        assertTrue(sos.uiStateFlow.value.isOn)
        assertTrue(camera.torchOn())
        compose.onNodeWithText("SOS signals sent", substring = true).assertExists()
    }

    /** Before SOS is set up the tab offers the SOS settings and the emergency dialer. */
    @Test
    fun notSetUpOffersSettingsAndDialer() {
        runBlocking { compose.activity.dataStore.edit { it[SHOW_SOS_BUTTON] = false } }
        // Waits for the DataStore change to reach the view model before opening the tab.
        compose.waitUntil(5_000) { !sos.isSosInitialized }
        openSosTab()
        compose.onNodeWithContentDescription("SOS").assertDoesNotExist()
        compose.onNodeWithText("SOS is not set up", substring = true).assertExists()
        compose.onNodeWithText("Emergency call").performClick()
        // The emergency call button starts a dial intent; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, shadowOf(compose.activity).nextStartedActivity.action)
        compose.onNodeWithText("SOS settings").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Show SOS button").assertExists()
    }

    /** Timer seconds stay within 1..maxTimerSeconds and do not change while it runs. */
    @Test
    fun timerBounds() {
        val viewModel = sos
        // setTimer clamps its value: 0 becomes 1 and 10 000 becomes maxTimerSeconds.
        viewModel.setTimer(0)
        assertEquals(1, viewModel.timerRemainingSeconds)
        viewModel.setTimer(10_000)
        assertEquals(viewModel.maxTimerSeconds, viewModel.timerRemainingSeconds)
        viewModel.setTimer(5)
        viewModel.startTimerCountdown()
        // While the countdown runs, setTimer has no effect; stopTimer ends the countdown so it
        // does not outlive the test.
        viewModel.setTimer(50)
        assertEquals(5, viewModel.timerRemainingSeconds)
        viewModel.stopTimer()
    }

    /** The SOS pattern: the torch goes on and off by the pattern, each full signal counts, stopping turns it off. */
    @Test
    fun blinkPatternStartsAndStops() {
        // A new SosViewModel, apart from the screen's, so that only this blink sequence drives the
        // torch.
        val viewModel = SosViewModel(compose.activity.application)
        viewModel.startBlinking(compose.activity, true)
        assertTrue(camera.torchOn())
        // The pattern's first step keeps the torch on for one UNIT_MILLIS, and then it is off.
        idleMain(SosViewModel.UNIT_MILLIS)
        assertFalse(camera.torchOn())
        // SOS_PATTERN holds step lengths in units, so its sum times UNIT_MILLIS is one full
        // signal, which raises the count to 1.
        idleMain(SosViewModel.SOS_PATTERN.sum() * SosViewModel.UNIT_MILLIS)
        assertEquals(1, viewModel.uiStateFlow.value.count)
        // Passing false stops blinking: the torch goes off at once and the count stops growing.
        viewModel.startBlinking(compose.activity, false)
        assertFalse(camera.torchOn())
        idleMain(5_000)
        assertFalse(camera.torchOn())
        assertEquals(1, viewModel.uiStateFlow.value.count)
    }
}
