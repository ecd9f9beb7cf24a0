package app.tasks

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.plugin.PluginSettings
import event.batch.ApiClient
import event.batch.BatchEventStore
import event.batch.CallbackHolder
import event.batch.EventQueue
import event.batch.EventStore
import event.batch.Gate
import event.batch.QueueDatabase
import event.batch.SdkConfig2
import event.batch.SdkCore
import event.batch.SdkEvent
import event.batch.SdkRequest
import event.batch.SessionCallback
import event.batch.SessionManager
import I1.ReferrerAndInsetsListener
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.core.IgniteComponent
import tracking.Tracker
import tracking.TrackerHolder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Semaphore

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun core() = SdkConfig2().also {
        it.application = app
        it.settings.apiKey = "key"
        it.settings.secret = "secret"
        it.app.id = "app.id"
        it.sessionCallback = SessionCallback(it).apply { sessionId = 1000L }
        it.queue = EventQueue(QueueDatabase(app, "queue.db"))
        SdkCore.instance = it
    }

    private fun gate() = Gate().also {
        it.sendPermit = Semaphore(1, true)
        it.flushPermit = Semaphore(1, true)
        it.cache = ConcurrentHashMap()
        it.batchEventStore = BatchEventStore().apply { eventStore = EventStore(app, "batch.db", null, 1); context = app }
        it.primaryCallback = CallbackHolder(ReferrerAndInsetsListener(9, SdkCore.instance, false, SdkCore.instance))
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @After
    fun noGate() {
        Gate.current = null
        SessionManager.instance = null
    }

    @Test
    fun eventPayloadIsBuiltAndQueued() {
        val core = core()
        TaskRunner(SdkEvent("purchase", null as String?, 3000L), 8).run()
        val queued = SdkRequest.decode(core.queue.store.peekOldestValue())
        assertEquals("/event", queued.path)
        assertEquals("purchase", queued["n"])
        assertFalse(JSONObject(queued["e"] as String).getBoolean("is_revenue_event"))
        assertEquals("2.0", queued["t"])
        assertEquals("1000", queued["s"])
        assertEquals("1", queued["seq"])
        assertEquals("app.id", queued["a"])
    }

    @Test
    fun eventJoinsTheBatchOfTheGateUnderTheSendId() {
        core()
        val gate = gate().apply { sendId = 4L }
        Gate.current = gate
        TaskRunner(SdkEvent("open", "{\"x\":1}", 3000L), 8).run()
        waitFor { gate.pending.isNotEmpty() }
        val key = gate.pending.keys.single()
        assertEquals(4L, JSONObject(key).getLong("send_id"))
        assertTrue(gate.store!!.eventStore.hasEvent(key))
    }

    @Test
    fun pendingRequestsOlderThanTheSendIdAreSentAndDropped() {
        core()
        val gate = gate()
        val sent = mutableListOf<String>()
        fun request(path: String) = object : SdkRequest(path, 1L) {
            override fun load(core: SdkCore): Boolean { synchronized(sent) { sent += path }; return true }
        }
        val old = JSONObject().put("send_id", 0).toString()
        val new = JSONObject().put("send_id", 9).toString()
        gate.pending[old] = request("/old")
        gate.pending[new] = request("/new")
        gate.store!!.addEvent(old, "o")
        TaskRunner(gate, 6).run()
        waitFor { !gate.pending.containsKey(old) }
        assertEquals(1L, gate.sendId)
        assertEquals(listOf("/old"), sent)
        assertEquals(setOf(new), gate.pending.keys)
        assertFalse(gate.store!!.eventStore.hasEvent(old))
        assertEquals(1, gate.runLock.availablePermits())
    }

    @Test
    fun bindingAMissingPartnerServiceFailsCleanly() {
        val component = IgniteComponent(app, "com.partner")
        var readied = false
        component.addListener { readied = true }
        TaskRunner(component, 1).run()
        // the version is set on the worker, then the follow-up task is posted to the main thread
        waitFor { shadowOf(Looper.getMainLooper()).idle(); readied }
        assertFalse(component.isConnected)
        assertEquals("", component.version)
        assertTrue(readied)
    }

    @Test
    fun flagBitIsStoredAndTheCallbackCalled() {
        val prefs = app.getSharedPreferences("flags", 0)
        ApiClient.stateHolder.payload = prefs
        PluginSettings.instance.version = 0
        var calls = 0
        PluginSettings.instance.config = com.vungle.ads.internal.a { calls++ }
        assertTrue(runCatching { TaskRunner(TrackerHolder(null), "").run() }.isFailure)
        assertEquals(0, PluginSettings.instance.version)
        TaskRunner(TrackerHolder(object : Tracker {}), "").run()
        assertEquals(2, PluginSettings.instance.version)
        assertEquals(2, prefs.getInt("", 0))
        assertEquals(1, calls)
    }

    @Test
    fun keyboardIsAskedFor() {
        val field = EditText(app)
        TaskRunner(field, 10).run()
        val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        assertTrue(shadowOf(imm).isSoftInputVisible)
    }
}
