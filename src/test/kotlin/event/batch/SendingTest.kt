/*
 * Follows events from the SDK to the network, with every outside request caught by Server. With
 * batching off, an event is encoded as an /event SdkRequest in the lasting queue and sent when an
 * activity pauses. Because the refused send fails, the event stays in the queue. A second test
 * uses NetworkChangeReceiver to show that a lost connection sends nothing, while a regained one
 * flushes the queue and records the connection type.
 */
package event.batch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SendingTest {
    private val host = RuntimeEnvironment.getApplication()

    @Test
    fun withBatchingOffAnEventIsQueuedAndSentOnPauseAndKeptWhenTheServerFails() {
        val sdk = startSdk()
        assertFalse(Gate.current!!.enabled)
        sdk.sessionCallback.sessionId = 1000L
        // Peeks while holding the queue's lock, the same object the SDK code locks on.
        fun oldest() = synchronized(sdk.queue) { sdk.queue.store.peekOldestValue() }
        sdk.processEvent(SdkEvent("purchase", null as String?, 3000L))
        waitFor { oldest() != null }
        val queued = SdkRequest.decode(oldest())
        assertEquals("/event", queued.path)
        assertEquals("purchase", queued["n"])
        assertFalse(JSONObject(queued["e"] as String).getBoolean("is_revenue_event"))
        assertEquals("2.0", queued["t"])
        assertEquals("1000", queued["s"])
        assertEquals("1", queued["seq"])
        assertEquals("key", queued["a"])
        assertTrue(Gate.current!!.pending.isEmpty())
        Robolectric.buildActivity(Activity::class.java).setup().pause()
        waitFor { Server.requests("/event").isNotEmpty() }
        // The request went out with the API key as its first query parameter. Because the proxy
        // refuses the connection, the event stays at the head of the queue.
        assertTrue(Server.requests("/event").single().query.startsWith("a=key"))
        assertEquals("purchase", SdkRequest.decode(oldest())["n"])
    }

    @Test
    fun onlyAReconnectFlushesTheQueueTowardsTheServer() {
        val sdk = startSdk()
        sdk.queue.add(SdkRequest("/event", 5L).apply { put("n", "open") })
        val connectivity = host.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connected = connectivity.activeNetworkInfo
        val receiver = NetworkChangeReceiver(sdk)
        // With no active network the receiver sends nothing and clears connectionType; a
        // one-second wait is enough to show no request went out.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        receiver.onReceive(host, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor(1) { Server.requests("/event").isNotEmpty() }
        assertTrue(Server.requests("/event").isEmpty())
        assertNull(sdk.environment.connectionType)
        shadowOf(connectivity).setActiveNetworkInfo(connected)
        receiver.onReceive(host, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor { Server.requests("/event").isNotEmpty() }
        assertEquals(1, Server.requests("/event").size)
        // The recorded type follows the restored network: wifi for a Wi-Fi network, wwan for any
        // other.
        assertEquals(if (connected!!.type == ConnectivityManager.TYPE_WIFI) "wifi" else "wwan", sdk.environment.connectionType)
    }
}
