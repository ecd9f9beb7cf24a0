/*
 * Tests the serializer cache helpers. SoftCache keeps its value until the soft reference is
 * cleared, then builds once and stores the new value. Counter.increment adds one through getCount
 * and setCount. ClassValueSupport reports ClassValue as present on the test JVM.
 */
package app.serialization.core

import java.lang.ref.SoftReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SerializerCachePartsTest {
	@Test
	fun softCacheKeepsItsValueAndRebuildsItOnceCleared() {
		val cache = SoftCache().apply { this.cache = SoftReference("kept") }
		var built = 0
		// A held value is returned without calling the builder, so built stays 0.
		assertEquals("kept", cache.getOrCreate { built++; "new" })
		cache.cache.clear()
		// After clear() the builder runs, and its result is stored back in the reference.
		assertEquals("new", cache.getOrCreate { built++; "new" })
		assertEquals("new", cache.cache.get())
		assertEquals(1, built)
	}

	@Test
	fun counterIncrementAddsOne() {
		val counter = object : Counter() {
			var n = 41
			override fun getValue(): Any = n
			override fun getCount(): Int = n
			override fun setCount(n: Int) { this.n = n }
		}
		Counter.increment(counter)
		assertEquals(42, counter.count)
	}

	@Test
	fun classValueIsFoundOnThisRuntime() {
		assertTrue(ClassValueSupport.hasClassValue)
	}
}
