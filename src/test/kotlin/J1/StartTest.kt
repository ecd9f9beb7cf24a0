/*
 * Launches MainActivity under Robolectric and waits for CoreViewModel to finish loading. It then
 * checks that the home screen shows the Flashlight text and the Settings button. Last, it prints
 * every text node in the unmerged semantics tree, so the visible start screen appears in the test
 * output.
 */
package J1

import K1.CoreViewModel
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.lifecycle.ViewModelProvider
import dual.lqkek.flight.activity.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun launcherLoadsPreferencesThenShowsHomeScreen() {
        val core = ViewModelProvider(compose.activity)[CoreViewModel::class.java]
        // The home screen depends on the loading flag clearing, so nothing is looked up until it
        // does, for at most 10 s.
        compose.waitUntil(10_000) { !core.uiState.value.isLoading }
        // onAllNodesWithText with onFirst still passes when several nodes carry "Flashlight",
        // where a single-node finder would fail.
        compose.onAllNodesWithText("Flashlight").onFirst().assertIsDisplayed()
        compose.onNodeWithContentDescription("Settings").assertIsDisplayed()
        // what the README's start command shows
        val texts = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        // Printing only; no assertion depends on this list.
        println("Home screen shows: " + texts.joinToString(" | "))
    }
}
