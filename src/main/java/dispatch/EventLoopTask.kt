package dispatch

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import sdk.core.MultiTask

/** Runs the blocks dispatched to it one at a time on [dispatcher]; MultiTask kind 1 is its worker. */
class EventLoopTask(@JvmField val dispatcher: CoroutineDispatcher) : CoroutineDispatcher() {
    private val queue = ConcurrentLinkedQueue<Runnable>()
    private val running = AtomicBoolean(false)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.add(block)
        if (running.compareAndSet(false, true)) {
            val first = nextQueued() ?: return
            dispatcher.dispatch(this, MultiTask(1, this, first))
        }
    }

    /** The next queued block, or null when none is left (the worker then stops). */
    fun nextTask(): Runnable? = nextQueued()

    private fun nextQueued(): Runnable? {
        while (true) {
            queue.poll()?.let { return it }
            running.set(false)
            if (queue.isEmpty() || !running.compareAndSet(false, true)) return null
        }
    }
}
