/*
 * Exercises MultiTask, whose first argument picks a job for the objects passed after it. The jobs
 * are: setting a stored flag, filling and posting error reports, reading a partner service's
 * version before passing its binder on, reporting collected signals, and detaching text watchers
 * from fields. The reporter tests run a one-request HTTP server on a loopback socket and parse the
 * posted body as JSON. The partner tests give the component a service API built around a chosen
 * Binder and version answer, then idle the main looper to run work MultiTask posted there.
 */
package sdk.core

import I1.ReferrerAndInsetsListener
import android.app.Application
import android.content.ComponentName
import android.os.Binder
import android.os.Build
import android.os.Looper
import android.os.RemoteException
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.plugin.PluginSettings
import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI
import event.batch.ErrorReporter
import event.batch.startSdk
import input.AutoCompleteHolder
import input.DropdownView
import input.EditView
import input.HolderWrapper
import input.PopupWatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.json.JSONObject
import signals.SignalCallback
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MultiTaskTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Builds an IIgniteServiceAPI whose asBinder returns the given binder and whose version runs
     * the given lambda, so a test chooses between an answer and a thrown RemoteException.
     */
    private fun service(binder: Binder, version: () -> String) = object : IIgniteServiceAPI {
        override fun version() = version()
        override fun asBinder() = binder
    }

    @Test
    fun flagIsSetOnceStoredAndTheCallbackCalled() {
        startSdk()
        val prefs = app.getSharedPreferences("odt_storage", 0)
        PluginSettings.instance.version = 0
        var calls = 0
        PluginSettings.instance.config = com.vungle.ads.internal.a { calls++ }
        // The hidden strings stay hidden (""): a value that is not the expected one sets flag 16
        MultiTask(6, mapOf("" to ""), null).run()
        assertEquals(0, PluginSettings.instance.version)
        // Two runs with a different value set flag 16 only once: the version and the stored value
        // are 16, and the callback ran a single time.
        MultiTask(6, mapOf("" to "Other"), null).run()
        MultiTask(6, mapOf("" to "Other"), null).run()
        assertEquals(16, PluginSettings.instance.version)
        assertEquals(16, prefs.getInt("", 0))
        assertEquals(1, calls)
    }

    /** Runs [send] with a reporter whose endpoint is on this machine, and returns the JSON it posted there. */
    private fun reportSent(send: (ErrorReporter) -> Unit): JSONObject = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
        val body = Executors.newSingleThreadExecutor().submit<String> {
            // Runs on the executor, so the accept waits there while send makes its request on the
            // test thread.
            server.accept().use { socket ->
                val input = socket.getInputStream().bufferedReader()
                // Reads header lines up to the blank line that ends the head and takes the body
                // length from Content-Length; without that header, first throws and the future
                // fails.
                val length = generateSequence { input.readLine() }.takeWhile { it.isNotEmpty() }.toList()
                    .first { it.startsWith("Content-Length:", ignoreCase = true) }.substringAfter(':').trim().toInt()
                val text = (1..length).map { input.read().toChar() }.joinToString("")
                // An empty 200 answer lets the reporter's request finish.
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n".toByteArray())
                text
            }
        }
        send(ErrorReporter(app, "http://localhost:${server.localPort}/"))
        // Waits up to ten seconds for the body; get throws if none arrived.
        JSONObject(body.get(10, TimeUnit.SECONDS))
    }

    @Test
    fun errorReportCarriesTheThrowableAndTheDeviceInfo() {
        val report = reportSent { reporter ->
            MultiTask(4, reporter, false).run()
            assertEquals(app.packageName, reporter.deviceInfo.packageName)
            MultiTask(5, reporter, IllegalStateException("boom")).run()
        }
        assertEquals("IllegalStateException", report.getString("name"))
        assertEquals("boom", report.getString("message"))
        assertTrue(report.getString("stack_trace").contains("boom"))
        assertEquals(Build.MODEL, report.getJSONObject("device_info").getString("deviceModel"))
    }

    @Test
    fun missingThrowableIsReportedAsSuch() {
        // With no throwable the report is a fixed error message and has no device_info.
        val report = reportSent { MultiTask(5, it, null).run() }
        assertEquals("Throwable is null!", report.getString("error"))
        assertFalse(report.has("device_info"))
    }

    @Test
    fun connectedServiceVersionIsReadThenTheBinderHandedOnOnTheMainThread() {
        val component = IgniteComponent(app, "partner")
        val binder = Binder()
        component.serviceApi = service(binder) { "{\"version\":\"2.1\"}" }
        var ready: IgniteConnection? = null
        component.addListener { ready = it }
        // Code 0 with a ConfigTask reads the version on this thread. The listener runs, and the
        // component holds the binder, only after the main looper is idled.
        MultiTask(0, component, ConfigTask(0, component, ComponentName("partner", "Service"), binder)).run()
        assertEquals("2.1", component.version)
        assertNull(ready)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(component, ready)
        assertSame(binder, component.binder)
    }

    @Test
    fun unreadableServiceHasAnEmptyVersion() {
        val component = IgniteComponent(app, "partner")
        component.serviceApi = service(Binder()) { throw RemoteException("gone") }
        // The RemoteException leaves serviceVersion unresolved and the version empty, without
        // failing the run.
        MultiTask(0, component, ConfigTask(0, component, null, null)).run()
        assertFalse(component.serviceVersion.resolved)
        assertEquals("", component.version)
    }

    @Test
    fun signalsAreReportedAsJsonOrTheFailure() {
        val results = mutableListOf<String>()
        val callback = object : SignalCallback {
            override fun onSignalsCollected(signals: String) { results += "ok $signals" }
            override fun onSignalsCollectionFailed(error: String) { results += "failed $error" }
        }
        val collected = ReferrerAndInsetsListener()
        @Suppress("UNCHECKED_CAST")
        (collected.payload as HashMap<String, Any>)["a"] = "1"
        MultiTask(10, collected, callback).run()
        // The listener built with code 11 and the text none takes the failure path, so none
        // reaches the callback as the error.
        MultiTask(10, ReferrerAndInsetsListener(11, HashMap<String, String>(), "none"), callback).run()
        assertEquals(listOf("ok {\"a\":\"1\"}", "failed none"), results)
    }

    @Test
    fun detachedFieldsLoseTheirWatchersAndThePopupStateIsReported() {
        val field = AutoCompleteTextView(app)
        val icon = CheckBox(app)
        val popup = PopupWatcher(field)
        val dropdown = DropdownView(popup, icon)
        field.addTextChangedListener(popup)
        icon.isChecked = true
        // Code 12 on the popup watcher unchecks the icon and leaves the DropdownView reporting no
        // popup.
        MultiTask(12, popup, field).run()
        assertFalse(icon.isChecked)
        assertFalse(dropdown.popupShowing)
        // Codes 11, 13 and 14 take the holder inside HolderWrapper and remove its text watcher
        // from the given field.
        MultiTask(13, HolderWrapper(dropdown), field).run()
        assertFalse(shadowOf(field).watchers.contains(popup))

        val edit = EditText(app)
        val holder = AutoCompleteHolder()
        val editView = EditView(PopupWatcher(null))
        edit.addTextChangedListener(holder.textWatcher)
        edit.addTextChangedListener(editView.textWatcher)
        MultiTask(11, HolderWrapper(holder), edit).run()
        MultiTask(14, HolderWrapper(editView), edit).run()
        assertFalse(shadowOf(edit).watchers.contains(holder.textWatcher))
        assertFalse(shadowOf(edit).watchers.contains(editView.textWatcher))
    }
}
