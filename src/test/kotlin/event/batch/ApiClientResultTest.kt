/*
 * Feeds ApiClient.onResult made-up replies to a /start request and checks which replies it accepts
 * and what each accepted reply passes on. Deep links go to the configured handler on the main
 * thread, attribution info goes to the attribution handler, and a per-user flag is saved in
 * preferences. Each test instance starts the SDK with a deep link timeout of 60 and a handler that
 * collects the links.
 */
package event.batch

import I1.ReferrerAndInsetsListener
import android.os.Looper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApiClientResultTest {
    private val host = RuntimeEnvironment.getApplication()
    private val links = mutableListOf<String>()
    private val sdk = startSdk(SdkSettings().apply {
        deepLinkSettings = DeepLinkSettings().apply { timeout = 60; handler = DeepLinkSettings.Handler { links += it } }
    })

    private fun reply(body: String, code: Int = 200, ageMillis: Long = 0, user: String? = null): Boolean {
        // Backdating the request's timestamp by ageMillis is how a reply is made to look late.
        val request = SdkRequest("/start", System.currentTimeMillis() - ageMillis).apply { if (user != null) put("u", user) }
        return ApiClient(request, 0).onResult(sdk, code, body)
    }

    @Test
    fun onlyAnOkJsonReplyWithStatus200IsTaken() {
        assertFalse(reply("""{"status":"ok"}""", code = 500))
        assertFalse(reply("""{"status":"error"}"""))
        assertFalse(reply("not json"))
        // The status is matched without regard to case. A non-200 code, any other status, or a
        // body that does not parse are all refused.
        assertTrue(reply("""{"status":"OK"}"""))
    }

    @Test
    fun deepLinkIsPostedOnTheMainThreadUnlessItCameTooLate() {
        // A reply 120 000 ms old is past the timeout, so its link is dropped. The timely link is
        // only posted, so nothing arrives until the main looper is idled.
        assertTrue(reply("""{"status":"ok","ddl":"app://late"}""", ageMillis = 120_000))
        assertTrue(reply("""{"status":"ok","ddl":"app://in-time"}"""))
        assertTrue(links.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("app://in-time"), links)
    }

    @Test
    fun attributionInfoIsHandedOn() {
        var info: JSONObject? = null
        sdk.settings.attributionHandler = SdkSettings.AttributionHandler { info = it }
        assertTrue(reply("""{"status":"ok","attribution_info":{"network":"n1"}}"""))
        assertEquals("n1", info!!.getString("network"))
    }

    @Test
    fun licensingCheckStartsOncePerUserKey() {
        val prefs = host.getSharedPreferences("singular-licensing-api", 0)
        assertNull(prefs.all["user-1"])
        assertTrue(reply("""{"status":"ok"}""", user = "user-1"))
        // The first accepted reply for user-1 sets that key to true, which is what limits the
        // check to once per user key.
        assertTrue(prefs.getBoolean("user-1", false))
    }

    @Test
    fun deviceIdFromAnOkReplyWithSdidIsKeptOnce() {
        val store = SdidStore()
        val listener = ReferrerAndInsetsListener(0, host, store)
        // A 500 reply is ignored. Once dev-1 is saved, the later dev-2 does not replace it.
        listener.onResponse(500, """{"sdid":"dev-0"}""")
        assertNull(store.sdid)
        listener.onResponse(200, """{"sdid":"dev-1"}""")
        listener.onResponse(200, """{"sdid":"dev-2"}""")
        assertEquals("dev-1", host.getSharedPreferences("singular-pref", 0).getString("sdid", null))
    }
}
