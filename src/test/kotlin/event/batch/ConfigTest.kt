package event.batch

import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ConfigTest {
    private val host = RuntimeEnvironment.getApplication()

    /** Records what a config load hands back. */
    private class Result : ResultCallback2 {
        val done = CountDownLatch(1)
        var data: ConfigData? = null
        var completed = false
        override fun onResult(cachedConfig: ConfigData?) { data = cachedConfig; done.countDown() }
        override fun onComplete() { completed = true; done.countDown() }
        fun await(seconds: Long = 5) = assertTrue("no callback", done.await(seconds, TimeUnit.SECONDS))
    }

    companion object {
        /** The attribution server is an outside service: every connection to it is refused here. */
        @JvmStatic
        @BeforeClass
        fun refuseServer() {
            System.setProperty("https.proxyHost", "127.0.0.1")
            System.setProperty("https.proxyPort", "1")
        }
    }

    private fun load(launcher: ConfigLauncher) = Result().also { launcher.loadConfig(it); it.await() }

    @Test
    fun launcherStoresTheConfigAsJsonAndLoadsItBack() {
        val launcher = ConfigLauncher().apply { context = host }
        assertTrue(load(launcher).completed)
        launcher.onConfigReceived(ConfigData().apply { batchEnabled = true; batchSendIntervalSeconds = 7 })
        val prefs = host.getSharedPreferences("singular-pref-config-manager", 0)
        val deadline = System.currentTimeMillis() + 5000
        while (prefs.getString("config_manager_config", null) == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val loaded = load(launcher).data!!
        assertTrue(loaded.batchEnabled)
        assertEquals(7L, loaded.batchSendIntervalSeconds)
    }

    @Test
    fun launcherCompletesWithoutDataWhenTheStoredConfigDoesNotParse() {
        host.getSharedPreferences("singular-pref-config-manager", 0).edit().putString("config_manager_config", "not json").commit()
        assertTrue(load(ConfigLauncher().apply { context = host }).completed)
    }

    @Test
    fun failedFetchIsRetriedThenCompletes() {
        val config = SdkConfig2().apply {
            application = host
            deviceInfo = DeviceInfo(host, false)
            settings.apiKey = "key"
            settings.secret = "secret"
            wrapper = SdkWrapper(0)
        }
        SdkCore.instance = config
        val result = Result()
        config.fetchConfig(result, 1)
        result.await(20)
        assertTrue(result.completed)
        // One first attempt and one retry
        assertEquals(2, host.getSharedPreferences("singular-pref-retry", 0).getInt("config", 0))
    }
}
