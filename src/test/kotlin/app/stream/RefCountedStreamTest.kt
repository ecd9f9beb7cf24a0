/*
 * Checks RefCountedStream.close. Each call closes the shared Source, but only the first call on a
 * stream lowers the entry's sourceCount. The close that brings the count to zero removes a
 * pendingRemoval entry from the EntryCache.
 */
package app.stream

import app.io.Source
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RefCountedStreamTest {
	@Test
	fun closeClosesTheSourceEachTimeAndTheLastCloseRemovesAMarkedEntry() {
		var sourceCloses = 0
		val source = Source { sourceCloses++ }
		val pool = EntryCache()
		val entry = CacheEntry("key").apply { sourceCount = 2; pendingRemoval = true }
		pool.entries["key"] = entry
		val first = RefCountedStream(source, pool, entry)
		val second = RefCountedStream(source, pool, entry)

		first.close()
		first.close()
		assertEquals(2, sourceCloses)
		assertEquals(1, entry.sourceCount)
		assertTrue(pool.entries.containsKey("key"))

		second.close()
		assertEquals(0, entry.sourceCount)
		assertFalse(pool.entries.containsKey("key"))
	}
}
