package event.batch

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkChangeReceiverTest {
    private val host = RuntimeEnvironment.getApplication()

    @Test
    fun onlyAConnectedNetworkStartsTheReconnectTask() {
        val config = SdkConfig2().apply { application = host; queue = EventQueue(QueueDatabase(host, "queue-net.db")) }
        SdkCore.instance = config
        val connectivity = host.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connected = connectivity.activeNetworkInfo
        val receiver = NetworkChangeReceiver(config)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        receiver.onReceive(host, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        Thread.sleep(300)
        assertNull(config.environment.connectionType)
        shadowOf(connectivity).setActiveNetworkInfo(connected)
        receiver.onReceive(host, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val deadline = System.currentTimeMillis() + 5000
        while (config.environment.connectionType == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(if (connected!!.type == ConnectivityManager.TYPE_WIFI) "wifi" else "wwan", config.environment.connectionType)
    }
}
