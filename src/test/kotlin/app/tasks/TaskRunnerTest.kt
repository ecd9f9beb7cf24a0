/*
 * Drives TaskRunner, whose integer argument picks the work done on the object it is given, through
 * five cases: batching an event, flushing the gate's pending requests, binding a partner
 * component, storing a flag bit, and asking for the soft keyboard. The SDK cases call startSdk
 * first so that SessionManager and Gate.current start fresh. threadsEndAfter then waits for the
 * executor threads the task started before any state is checked.
 */
package app.tasks

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.plugin.PluginSettings
import event.batch.Gate
import event.batch.SdkEvent
import event.batch.SdkCore
import event.batch.SdkRequest
import event.batch.SessionManager
import event.batch.startSdk
import event.batch.threadsEndAfter
import event.batch.waitFor
import org.json.JSONObject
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

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun eventJoinsTheBatchOfTheGateUnderTheSendIdWhenTheServerSaysBatch() {
        startSdk()
        SessionManager.instance.sessionData.batchEnabled = true
        // The gate is the one startSdk built; a preset sendId of 4 lets the test check the batch
        // key the event is filed under.
        val gate = Gate.current!!.apply { sendId = 4L }
        // A true result means every pool thread started by the code 8 run ended within the wait.
        assertTrue(threadsEndAfter { TaskRunner(SdkEvent("open", "{\"x\":1}", 3000L), 8).run() })
        val key = gate.pending.keys.single()
        assertEquals(4L, JSONObject(key).getLong("send_id"))
        assertTrue(gate.store!!.eventStore.hasEvent(key))
    }

    @Test
    fun pendingRequestsOlderThanTheSendIdAreSentAndDropped() {
        startSdk()
        val gate = Gate.current!!
        val sent = mutableListOf<String>()
        fun request(path: String) = object : SdkRequest(path, 1L) {
            override fun load(core: SdkCore): Boolean { synchronized(sent) { sent += path }; return true }
        }
        val old = JSONObject().put("send_id", 0).toString()
        val new = JSONObject().put("send_id", 9).toString()
        gate.pending[old] = request("/old")
        gate.pending[new] = request("/new")
        gate.store!!.addEvent(old, "o")
        // The test expects code 6 to leave sendId at 1, send and drop the request keyed 0 together
        // with its stored event, keep the one keyed 9, and give back one permit on each semaphore.
        assertTrue(threadsEndAfter { TaskRunner(gate, 6).run() })
        assertEquals(1L, gate.sendId)
        assertEquals(listOf("/old"), sent)
        assertEquals(setOf(new), gate.pending.keys)
        assertFalse(gate.store!!.eventStore.hasEvent(old))
        assertEquals(1, gate.runLock.availablePermits())
        assertEquals(1, gate.lock.availablePermits())
    }

    @Test
    fun bindingAMissingPartnerServiceFailsCleanly() {
        val component = IgniteComponent(app, "com.partner")
        var readied = false
        component.addListener { readied = true }
        // Binding fails because there is no partner service, yet the listener is still readied,
        // and the component stays unconnected with an empty version.
        TaskRunner(component, 1).run()
        // the version is set on the worker, then the follow-up task is posted to the main thread
        waitFor { shadowOf(Looper.getMainLooper()).idle(); readied }
        assertFalse(component.isConnected)
        assertEquals("", component.version)
        assertTrue(readied)
    }

    @Test
    fun flagBitIsStoredAndTheCallbackCalled() {
        startSdk()
        val prefs = app.getSharedPreferences("odt_storage", 0)
        PluginSettings.instance.version = 0
        var calls = 0
        PluginSettings.instance.config = com.vungle.ads.internal.a { calls++ }
        // With a null tracker the run throws and the flag stays 0. With a tracker it becomes 2, is
        // saved in odt_storage, and the config callback runs once.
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
        // Code 10 on a view asks the input method manager to show the soft keyboard for it.
        TaskRunner(field, 10).run()
        val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        assertTrue(shadowOf(imm).isSoftInputVisible)
    }
}
