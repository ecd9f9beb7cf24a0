/*
 * Checks the SQLite stores. EventStore works as a keyed map with add-if-absent, replace-if-present
 * and remove. BatchEventStore keeps a send id counter that survives across instances. The queue,
 * read through ApiClient, peeks at and takes the oldest row and holds at most 10 000 rows.
 */
package event.batch

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.AbstractMap

@RunWith(RobolectricTestRunner::class)
class EventStoreTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun keyedStoreAddsOnlyNewKeysReplacesOnlyExistingOnesAndRemoves() {
        val store = EventStore(context, "events-test.db", null, 1)
        assertTrue(store.addEvent("k1", "v1"))
        // addEvent refuses a key that already exists and replaceEvent refuses a missing one; both
        // return false and leave the store as it was.
        assertFalse(store.addEvent("k1", "other"))
        assertFalse(store.replaceEvent("missing", "v"))
        assertTrue(store.replaceEvent("k1", "v2"))
        assertTrue(store.addEvent("k2", "w"))
        assertEquals(setOf(AbstractMap.SimpleEntry("k1", "v2"), AbstractMap.SimpleEntry("k2", "w")), store.allEvents)
        assertTrue(store.removeEvent("k1"))
        assertFalse(store.removeEvent("k1"))
        assertFalse(store.hasEvent("k1"))
        assertTrue(store.hasEvent("k2"))
    }

    @Test
    fun sendIdRisesByOneAcrossStoreInstances() {
        // Each new store continues the counter left by the one before it, so three fresh instances
        // give 1, 2 and 3.
        val ids = (1..3).map { BatchEventStore().apply { this.context = this@EventStoreTest.context }.nextSendId() }
        assertEquals(listOf(1L, 2L, 3L), ids)
    }

    @Test
    fun eventQueueInsertsPeeksAndTakesTheOldest() {
        val database = QueueDatabase(context, "queue-test.db")
        val queue = ApiClient(database, 0)
        queue.insertEvent("first")
        queue.insertEvent("second")
        assertEquals("first", queue.peekOldestValue())
        // Peeking twice gives the same value because it reads without removing.
        assertEquals("first", queue.peekOldestValue())
        val db = database.writableDatabase
        // takeOldestEvent removes and returns the oldest row on the given database, and returns
        // null once the table is empty.
        assertEquals("first", ApiClient.takeOldestEvent(db))
        db.close()
        assertEquals("second", queue.peekOldestValue())
        val db2 = database.writableDatabase
        assertEquals("second", ApiClient.takeOldestEvent(db2))
        assertNull(ApiClient.takeOldestEvent(db2))
        db2.close()
    }

    @Test
    fun eventQueueDropsTheOldestPastTenThousand() {
        val database = QueueDatabase(context, "queue-bound-test.db")
        database.writableDatabase.apply {
            // One statement inserts exactly 10 000 rows, e0 to e9999, so the next insert goes past
            // the bound.
            execSQL("WITH RECURSIVE c(x) AS (SELECT 0 UNION ALL SELECT x + 1 FROM c WHERE x < 9999) INSERT INTO events (value) SELECT 'e' || x FROM c")
            close()
        }
        val queue = ApiClient(database, 0)
        // The 10 001st row pushes out e0, which leaves 10 000 rows with e1 as the oldest.
        queue.insertEvent("newest")
        val db = database.readableDatabase
        assertEquals(10000L, ApiClient.countEvents(db))
        db.close()
        assertEquals("e1", queue.peekOldestValue())
    }
}
