/*
 * Tests config handling. ConfigLauncher saves a ConfigData as JSON in preferences and loads it
 * back through a ResultCallback2. The SDK's fetchConfig either retries a failed fetch or goes
 * ahead without device info, and both cases end in onComplete. Result releases its latch on
 * whichever callback comes first.
 */
package event.batch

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
        // The count is one, so the first of onResult or onComplete releases await; a later
        // callback still updates the fields.
        val done = CountDownLatch(1)
        var data: ConfigData? = null
        var completed = false
        override fun onResult(cachedConfig: ConfigData?) { data = cachedConfig; done.countDown() }
        override fun onComplete() { completed = true; done.countDown() }
        fun await(seconds: Long = 5) = assertTrue("no callback", done.await(seconds, TimeUnit.SECONDS))
    }

    private fun load(launcher: ConfigLauncher) = Result().also { launcher.loadConfig(it); it.await() }

    @Test
    fun launcherStoresTheConfigAsJsonAndLoadsItBack() {
        val launcher = ConfigLauncher().apply { context = host }
        // With nothing stored yet, the load completes without data.
        assertTrue(load(launcher).completed)
        launcher.onConfigReceived(ConfigData().apply { batchEnabled = true; batchSendIntervalSeconds = 7 })
        val prefs = host.getSharedPreferences("singular-pref-config-manager", 0)
        val deadline = System.currentTimeMillis() + 5000
        // The save happens in the background, so this polls for up to five seconds for the key
        // before loading again.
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
    fun failedFetchIsRetriedAfterThreeSecondsThenCompletes() {
        val sdk = startSdk()
        val started = System.currentTimeMillis()
        val result = Result()
        // Server refuses every outside connection, so the fetch fails. With 1 it is tried again
        // three seconds later, which is why completion takes at least that long.
        sdk.fetchConfig(result, 1)
        result.await(20)
        assertTrue(result.completed)
        assertTrue(System.currentTimeMillis() - started >= 3000)
    }

    @Test
    fun configIsAskedForBeforeTheDeviceInfoIsSet() {
        val sdk = startSdk()
        // Clearing deviceInfo shows that the config request is made and completes without it.
        sdk.deviceInfo = null
        val result = Result()
        sdk.fetchConfig(result, 0)
        result.await(20)
        assertTrue(result.completed)
    }
}
