package event.batch

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
class NetworkChangeReceiverTest {
    private val host = RuntimeEnvironment.getApplication()

    @Test
    fun onlyAReconnectFlushesTheQueueTowardsTheServer() {
        val config = SdkConfig2().apply {
            application = host; settings.apiKey = "key"; settings.secret = "secret"
            queue = EventQueue(QueueDatabase(host, "queue-net.db"))
        }
        SdkCore.instance = config
        SessionManager.instance = SessionManager().apply { sessionData = ConfigData().apply { batchEnabled = true } }
        config.queue.add(SdkRequest("/event", 5L).apply { put("n", "open") })
        val connectivity = host.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connected = connectivity.activeNetworkInfo
        val receiver = NetworkChangeReceiver(config)
        // The server is an outside service: a loopback proxy sees the attempt and the request then fails
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { proxy ->
            System.setProperty("https.proxyHost", "127.0.0.1")
            System.setProperty("https.proxyPort", proxy.localPort.toString())
            proxy.soTimeout = 1000
            shadowOf(connectivity).setActiveNetworkInfo(null)
            receiver.onReceive(host, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            assertTrue(runCatching { proxy.accept() }.exceptionOrNull() is SocketTimeoutException)
            assertNull(config.environment.connectionType)
            shadowOf(connectivity).setActiveNetworkInfo(connected)
            receiver.onReceive(host, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            proxy.soTimeout = 10_000
            proxy.accept().use { assertTrue(it.getInputStream().bufferedReader().readLine().startsWith("CONNECT ")) }
            System.setProperty("https.proxyPort", "1")
        }
        assertEquals(if (connected!!.type == ConnectivityManager.TYPE_WIFI) "wifi" else "wwan", config.environment.connectionType)
    }
}
