package batch

import android.content.Context
import app.tasks.TaskRunner
import event.batch.EventQueue
import java.util.concurrent.Executors

/** Sends the queued events, oldest first, one TaskRunner kind 3 after the other while they go out. */
class BatchSender(@JvmField val context: Context, @JvmField val events: EventQueue) {
    private val executor = Executors.newSingleThreadExecutor()

    fun scheduleNext() {
        executor.execute(TaskRunner(this, 3))
    }
}
