package event.batch

import android.app.Application
import app.tasks.TaskRunner
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/**
 * The batch gate of a session: the pending batch requests (keyed by their JSON key with its
 * send_id), their store, the send id and the two permits. current is the gate in use.
 */
class Gate {
    @JvmField var sendPermit: Semaphore? = null
    @JvmField var flushPermit: Semaphore? = null
    @JvmField var pendingRemoval = false
    @JvmField var pendingCleanup = false
    @JvmField var key: String? = null
    @JvmField var adKeys: Array<String>? = null
    @JvmField var cache: ConcurrentHashMap<Any, Any>? = null
    @JvmField var batchEventStore: BatchEventStore? = null
    @JvmField var primaryCallback: CallbackHolder? = null
    @JvmField var secondaryCallback: CallbackHolder? = null
    @JvmField var sendId = 0L
    @JvmField var application: Application? = null
    @JvmField var started = false

    // The names the sending tasks use for the same fields
    @Suppress("UNCHECKED_CAST")
    val pending: MutableMap<String, SdkRequest> get() = cache as MutableMap<String, SdkRequest>
    val store: BatchEventStore? get() = batchEventStore
    val runLock: Semaphore get() = sendPermit!!
    val lock: Semaphore get() = flushPermit!!
    val sdk: CallbackHolder get() = primaryCallback!!

    /** Batching is on when the config from the server says so. */
    val enabled: Boolean get() = SessionManager.instance?.sessionData?.batchEnabled == true

    /** Starts the periodic sending of the pending requests (TaskRunner kind 6) when batching is on. */
    fun start() {
        started = true
        if (enabled) {
            val interval = SessionManager.instance.sessionData.batchSendIntervalSeconds
            Executors.newSingleThreadScheduledExecutor()
                .scheduleWithFixedDelay(TaskRunner(this, 6), interval, interval, TimeUnit.SECONDS)
        }
    }

    fun reportError(error: Throwable) {
        DebugUtils.logError(error)
    }

    companion object {
        @JvmField var current: Gate? = null

        val instance: Gate? get() = current
    }
}
