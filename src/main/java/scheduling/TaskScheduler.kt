package scheduling

import event.batch.ApiClient
import java.util.logging.Logger

/** Queue of tasks that TaskRunner kind 2 takes and runs. */
class TaskScheduler(@JvmField val backend: ApiClient) {
    private val ready = ArrayDeque<Task>()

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
