/*
 * Covers the SDK's session and start-up paths. Activity lifecycle callbacks reach sessionCallback,
 * and a pause is saved to preferences. SessionManager.init builds the batch Gate from events left
 * in its database and registers a SessionCleaner under the gate's key. A config reply then turns
 * batching on and removes that entry, while a final failure clears every session. drain follows
 * each lifecycle change because those updates run on the SDK's worker handler.
 */
package event.batch

import I1.ReferrerAndInsetsListener
import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import service.BaseService
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val host = RuntimeEnvironment.getApplication()

    /** Waits until the tasks posted to the worker so far have run. */
    private fun SdkConfig2.drain() {
        // The marker is queued behind earlier tasks, so once it runs, everything posted before it
        // on that handler has run.
        val done = CountDownLatch(1)
        worker.handler.post { done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun activityResumeAndPauseReachTheSessionAndThePauseIsSaved() {
        val config = startSdk()
        val session = config.sessionCallback
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        config.drain()
        assertTrue(session.inForeground)
        assertTrue(session.sessionId > 0)
        // A known sequence value lets the saved seq be checked after the pause.
        session.sequence = 4
        activity.pause()
        config.drain()
        assertFalse(session.inForeground)
        val prefs = host.getSharedPreferences("singular-pref-session", 0)
        assertEquals(session.sessionId, prefs.getLong("id", -1))
        assertEquals(session.lastSessionPauseTime, prefs.getLong("lastSessionPauseTime", -1))
        assertEquals(4L, prefs.getLong("seq", -1))
    }

    @Test
    fun initBuildsTheGateFromTheStoredBatchEventsAndTheConfigReplyCleansUp() {
        val config = SdkConfig2().apply { application = host }
        // Fills the database file the gate loads from with one valid encoded request and one entry
        // that does not decode; only the first is expected in the gate's cache.
        EventStore(host, "singular-batch-managerx-1.db", null, 1).apply {
            addEvent("{\"send_id\":1}", SdkRequest("/event", 5L).apply { put("n", "open") }.encode())
            addEvent("{\"send_id\":2}", "not a request")
        }
        var asked: ResultCallback2? = null
        val remote = object : BaseService() {
            // Keeps the callback instead of fetching, so the test can deliver the config reply
            // itself.
            override fun loadConfig(callback: ResultCallback2?) { asked = callback }
        }
        val local = ConfigLauncher().apply { context = host }
        SessionManager.init(local, remote, null, ReferrerAndInsetsListener(9, config, false, config))
        assertTrue(asked is ApiClient)
        val gate = Gate.current!!
        assertEquals(setOf("{\"send_id\":1}"), gate.cache!!.keys)
        assertEquals("open", (gate.cache!!["{\"send_id\":1}"] as SdkRequest)["n"])
        // The key is 36 hex-and-dash characters, an underscore and digits, and the gate's cleaner
        // is filed under it in sessions.
        assertTrue(gate.key!!.matches(Regex("[0-9a-f-]{36}_\\d+")))
        assertTrue(SessionManager.instance.sessions.containsKey(gate.key))
        // The server's config is put in force and the session's cleaner removes the gate's entry
        (asked as ApiClient).onResult(ConfigData().apply { batchEnabled = true })
        assertTrue(gate.enabled)
        assertFalse(SessionManager.instance.sessions.containsKey(gate.key))
    }

    @Test
    fun configThatFailsForGoodDropsEverySession() {
        val config = SdkConfig2().apply { application = host }
        var asked: ResultCallback2? = null
        val remote = object : BaseService() {
            override fun loadConfig(callback: ResultCallback2?) { asked = callback }
        }
        SessionManager.init(ConfigLauncher().apply { context = host }, remote, null, ReferrerAndInsetsListener(9, config, false, config))
        SessionManager.instance.sessions["other"] = SessionCleaner(Gate.current!!)
        // onComplete with no config is the final failure, and it clears every session, including
        // the one added above.
        asked!!.onComplete()
        assertTrue(SessionManager.instance.sessions.isEmpty())
    }

    @Test
    fun startUpCollectsTheReferrersWithinItsBoundAndGoesOn() {
        val started = System.currentTimeMillis()
        val config = startSdk()
        // Start-up, referrer collection included, must finish within five seconds.
        assertTrue(System.currentTimeMillis() - started < 5_000)
        assertTrue(config.started)
        assertTrue(config.sessionCallback != null)
        assertTrue(config.deviceInfo != null)
    }
}
