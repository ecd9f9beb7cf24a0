package scheduling

import app.tasks.TaskRunner
import event.batch.ApiClient
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Logger

/** Queue of tasks run by TaskRunner kind 2 on the backend's thread pool (the backend's payload). */
class TaskScheduler(@JvmField val backend: ApiClient) {
    private val ready = ArrayDeque<Task>()

    fun schedule(task: Task) {
        synchronized(this) { ready.addLast(task) }
        (backend.payload as ThreadPoolExecutor).execute(TaskRunner(this, 2))
    }

    /** The next task to run, or null when none is waiting. */
    fun awaitTaskToRun(): Task? = ready.removeFirstOrNull()

    class Task(@JvmField val queue: String?, @JvmField val block: Runnable) {
        override fun toString() = queue ?: ""
    }

    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger(TaskScheduler::class.java.name)

        @JvmStatic
        fun runTask(scheduler: TaskScheduler, task: Task) {
            task.block.run()
        }
    }
}
