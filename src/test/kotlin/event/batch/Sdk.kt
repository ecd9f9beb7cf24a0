package event.batch

import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The attribution server is an outside service: each request to it is recorded, then refused on this
 * machine. Requests to this machine itself go there directly.
 */
object Server : ProxySelector() {
    val requested = CopyOnWriteArrayList<URI>()

    override fun select(uri: URI): List<Proxy> {
        if (uri.host == "localhost") return listOf(Proxy.NO_PROXY)
        requested += uri
        return listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getLoopbackAddress(), 1)))
    }

    override fun connectFailed(uri: URI?, address: SocketAddress?, e: IOException?) {}

    fun requests(path: String) = requested.filter { it.path.endsWith(path) }
}

fun waitFor(seconds: Long = 10, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
}

/** Runs [block], then waits until the plain executor threads (pool-N-thread-M) it left have ended. */
fun threadsEndAfter(block: () -> Unit): Boolean {
    fun pool() = Thread.getAllStackTraces().keys.filter { it.name.startsWith("pool-") }.toSet()
    val before = pool()
    block()
    val started = pool() - before
    waitFor { started.none { it.isAlive } }
    return started.none { it.isAlive }
}

/** Starts the SDK as the README shows and waits until its start-up has run and its batch gate is built. */
fun startSdk(settings: SdkSettings = SdkSettings().apply { apiKey = "key"; secret = "secret" }): SdkConfig2 {
    ProxySelector.setDefault(Server)
    Server.requested.clear()
    SessionManager.instance = null
    Gate.current = null
    SdkConfig2.init(RuntimeEnvironment.getApplication(), settings)
    waitFor { SdkCore.instance.started && Gate.current != null }
    return SdkCore.instance
}
