/*
 * Tests InstallReferrerProxy against a local Binder stub. The stub checks the interface token,
 * reads an optional request bundle, and replies with that request's "reply" bundle. The test
 * passes one request that has a reply bundle and one that does not. The proxy must return the
 * bundle in the first case and null in the second.
 */
package app.referrer

import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InstallReferrerProxyTest {
	/** Answers with the request's "reply" bundle, or with no bundle when the request has none. */
	private val service = object : Binder() {
		override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
			// Throws unless the proxy wrote this interface token first.
			data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService")
			// An int flag of 0 means no bundle follows; otherwise the bundle comes next. The reply
			// is written the same way.
			val request = if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data) else null
			val answer = request?.getBundle("reply")
			reply!!.writeNoException()
			if (answer == null) reply.writeInt(0) else { reply.writeInt(1); answer.writeToParcel(reply, 0) }
			// The stub answers true only for transaction code 1.
			return code == 1
		}
	}

	@Test
	fun sendsTheRequestAndReadsTheReplyBundle() {
		val proxy = InstallReferrerProxy(service)
		val request = Bundle().apply { putBundle("reply", Bundle().apply { putString("install_referrer", "utm_source=test") }) }
		assertEquals("utm_source=test", proxy.getInstallReferrer(request)!!.getString("install_referrer"))
		assertNull(proxy.getInstallReferrer(Bundle()))
	}
}
