/*
 * Tests the home screen of MainActivity under Robolectric. It checks that the tabs and the pager
 * stay in step with HomeViewModel's selected index, that the overflow menu starts the right
 * privacy and store intents, and that the SOS tab's about dialog opens and closes. Each test first
 * waits until CoreViewModel has finished loading and the UI is idle. HomeViewModel is fetched
 * through AppViewModelFactory from the activity's store; the assertions rely on this being the
 * instance the screen updates.
 */
package app.pager

import K1.AppViewModelFactory
import K1.CoreViewModel
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.lifecycle.ViewModelProvider
import dual.lqkek.flight.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so each read asks the provider again; the activity's store returns the same
     * instance each time.
     */
    private val home get() = ViewModelProvider(compose.activity, AppViewModelFactory)[HomeViewModel::class.java]

    @Before
    fun waitForHome() {
        val core = ViewModelProvider(compose.activity)[CoreViewModel::class.java]
        compose.waitUntil(10_000) { !core.uiState.value.isLoading }
        // Waiting for idle after loading lets the home screen finish composing before any node is
        // searched.
        compose.waitForIdle()
    }

    /** A2: a tap on a tab and a swipe of the pager both move the page, and HomeUiState keeps the index. */
    @Test
    fun tabsAndPagerMoveTogether() {
        // hasClickAction picks the SOS tab rather than any other node with the text "SOS".
        compose.onNode(hasText("SOS") and hasClickAction()).performClick()
        compose.waitForIdle()
        assertEquals(1, home.uiState.value.selectedTabIndex)
        // "SOS timer" only exists on the SOS page, so it shows which page the pager holds.
        compose.onNodeWithText("SOS timer").assertExists()

        // A left swipe moves the pager to the next page, index 2, and the tab selection follows
        // it.
        compose.onRoot().performTouchInput { swipeLeft() }
        compose.waitForIdle()
        assertEquals(2, home.uiState.value.selectedTabIndex)
        compose.onNodeWithText("SOS timer").assertDoesNotExist()
    }

    /** A2: the menu's privacy item opens the policy page; the store item opens market://, else the web store page. */
    @Test
    fun menuOpensPolicyAndStorePages() {
        val activity = compose.activity
        // With checkActivities on, startActivity throws when no registered activity resolves the
        // intent. The store choice below therefore depends on which handlers exist.
        shadowOf(activity.application).checkActivities(true)
        val pm = shadowOf(activity.packageManager)
        // Registers a fake activity com.<name>/.Main for ACTION_VIEW on the given schemes. The
        // DEFAULT category is needed for startActivity to resolve implicit intents to it.
        fun handles(name: String, vararg schemes: String) = ComponentName("com.$name", "com.$name.Main").also {
            pm.addActivityIfNotPresent(it)
            pm.addIntentFilterForActivity(it, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); schemes.forEach(::addDataScheme)
            })
        }
        // A browser handler lets the https and http pages resolve.
        handles("browser", "http", "https")
        fun openMenuItem(label: String): Intent {
            compose.onNodeWithContentDescription("More options").performClick()
            compose.onNodeWithText(label).performClick()
            compose.waitForIdle()
            // nextStartedActivity removes the intent it returns, so each menu action is read on
            // its own.
            return shadowOf(activity).nextStartedActivity
        }

        val policy = openMenuItem("Privacy policy")
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https", policy.data!!.scheme)

        // No store app: the web store page.
        val web = openMenuItem("Rate the app")
        assertEquals("http://play.google.com/store/apps/details?id=dual.lqkek.flight", web.dataString)

        // Once a market: handler is registered, the same item sends the market URI instead.
        handles("store", "market")
        val market = openMenuItem("Rate the app")
        assertEquals("market://details?id=dual.lqkek.flight", market.dataString)
    }

    /** A9: the SOS tab's about action opens the about dialog with the version; its button closes it. */
    @Test
    fun aboutDialogOpensAndCloses() {
        // The about action sits on the SOS tab, so the tab is selected first.
        compose.onNode(hasText("SOS") and hasClickAction()).performClick()
        compose.onNodeWithText("About").performClick()
        compose.waitForIdle()
        assertTrue(home.uiState.value.showAboutDialog)
        compose.onNodeWithText("Version: 1.0", substring = true).assertExists()

        // The MORE button closes the dialog and clears showAboutDialog.
        compose.onNodeWithText("MORE").performClick()
        compose.waitForIdle()
        assertFalse(home.uiState.value.showAboutDialog)
        compose.onNodeWithText("Version: 1.0", substring = true).assertDoesNotExist()
    }
}
