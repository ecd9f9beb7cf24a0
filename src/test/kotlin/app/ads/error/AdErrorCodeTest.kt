/*
 * Checks that AdErrorCode codes run 10000 to 10009 in declaration order, and that NO_FILL is
 * 10002.
 */
package app.ads.error

import org.junit.Assert.assertEquals
import org.junit.Test

class AdErrorCodeTest {
	@Test
	fun codesRunFrom10000To10009InOrder() {
		assertEquals((10000..10009).toList(), AdErrorCode.values().map { it.code })
		assertEquals(AdErrorCode.NO_FILL, AdErrorCode.values().single { it.code == 10002 })
	}
}
