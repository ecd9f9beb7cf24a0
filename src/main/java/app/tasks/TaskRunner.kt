/*
 * Runs one of many unrelated jobs on an untyped payload, with the integer kind choosing both the
 * job and the type the payload is cast to. Kinds 0–3 are handled by the first when. Every other
 * kind falls to the second when, whose else branch takes any unmatched value, including negatives.
 * Kinds 5 and 6 work as a pair: kind 6 starts one ConfigFetchTask per eligible pending key and
 * passes itself as the task's source. finishSend expects exactly that shape, removes the finished
 * key and releases the shared semaphore that kind 6 waits on.
 */
package app.tasks

import tracking.Tracker
import service.BaseService
import app.plugin.PluginSettings
import tracking.TrackerHolder
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import event.batch.DebugUtils
import event.batch.BatchEventStore
import batch.BatchRequest
import batch.BatchSender
import event.batch.ConfigFetchTask
import event.batch.BatchStore
import batch.EventParams
import batch.EventPayload
import event.batch.Gate
import event.batch.NetworkChangeReceiver
import event.batch.EventQueue
import event.batch.SdkConfig2
import event.batch.SdkEvent
import event.batch.ApiClient
import scheduling.TaskScheduler
import service.DispatchTask
import sdk.core.IgniteComponent
import adapter.AdapterFinish
import adapter.AdapterLoad
import adapter.AdapterStart
import mediation.MediationFinish
import mediation.MediationLoad
import mediation.MediationStart
import bidding.BiddingFinish
import bidding.BiddingLoad
import bidding.BiddingStart
import java.util.LinkedList
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import org.json.JSONException
import org.json.JSONObject

/**
 * A payload that does not match the type its kind expects throws ClassCastException at the cast,
 * before any work for that kind is done.
 */
class TaskRunner(
    @JvmField val payload: Any?,
    val kind: Int
) : Runnable {

    /**
     * Sets bit 2 in the session version and writes the new value to shared preferences, then calls
     * the session callback. All of this runs under the session monitor, so the callback also runs
     * while that lock is held.
     */
    private fun commitFlags() {
        // Fails when the holder carries no tracker
        (payload as TrackerHolder).tracker as Tracker
        val session = PluginSettings.instance

        // Persist version bitmask
        synchronized(session) {
            // Example: a version of 1 becomes 3 and a version of 2 stays 2, so running this twice
            // stores the same value.
            session.version = session.version or 2
            val holder = ApiClient.stateHolder

            val key = BaseService.prefKey("", "")
            val flags = session.version
            val prefs =
                (holder.payload as SharedPreferences)
                    .edit()
            // commit() writes synchronously and returns whether it succeeded. That result is
            // ignored here.
            prefs.putInt(key, flags).commit()

            // After the OR the value is positive unless the sign bit was already set. A negative
            // version still gets stored but skips the callback.
            if (session.version > 0) {
                val listener = session.callback
                if (listener != null) {
                    // Any exception from the callback is swallowed, so the preference write above
                    // stands either way.
                    try {
                        listener.call()
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Finishes one fetch started by kind 6. It drops the fetch's path from the gate's pending map
     * and from the store's event map, and the store edit runs under the store monitor. Any failure
     * is logged and reported to the gate.
     */
    private fun finishSend() {
        try {
            val task = payload as ConfigFetchTask
            ((task.source as TaskRunner).payload as Gate)
                .pending.remove(task.path)

            val gate = (task.source as TaskRunner).payload as Gate
            val store = gate.store
            val path = task.path

            // The pending-map removal above runs outside this lock, so the two removals are not
            // atomic with each other.
            synchronized(store as BatchEventStore) {
                store.eventStore.remove(path)
            }
        } catch (fatal: Throwable) {
            DebugUtils.logError(fatal)
            val ctx = (payload as ConfigFetchTask).source as TaskRunner
            (ctx.payload as Gate)
                .reportError(fatal)
        } finally {
            ((payload as ConfigFetchTask).callback as Semaphore)
                .release()
        }
    }

    /**
     * Kinds 0–3 return from the first when. Every other kind reaches the second when.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val core = payload as TaskHost
                core.worker.start()
                return
            }

            1 -> {
                val component = payload as IgniteComponent
                // bindLock serializes bind attempts on the same component.
                synchronized(component.bindLock) {
                    val intent = Intent()
                    intent.setClassName(
                        component.packageName,
                        "com.digitalturbine.ignite.cl.IgniteRemoteService"
                    )
                    // When the component has no context, no bind happens. The component is passed
                    // as the connection, so it receives the bind callbacks.
                    component.context?.bindService(
                        intent,
                        component,
                        1 /* Context.BIND_AUTO_CREATE */
                    )
                }
                return
            }

            2 -> {
                // Keeps taking tasks until awaitTaskToRun, called under the scheduler's monitor,
                // returns null. Only then does this worker return.
                while (true) {
                    val supervisor = payload as TaskScheduler

                    val request =
                        synchronized(supervisor) {
                            supervisor.awaitTaskToRun()
                        }
                            ?: break

                    // A request without a queue throws NullPointerException here, which ends the
                    // loop.
                    val holder = request.queue!!

                    val sup = payload as TaskScheduler
                    // Timing and log calls only happen when FINE logging is on. Otherwise start
                    // stays -1 and is never read.
                    val shouldTimeRun =
                        TaskScheduler.logger.isLoggable(Level.FINE)

                    var start = -1L
                    if (shouldTimeRun) {
                        start = System.nanoTime()
                        BaseService.log(
                            request, holder, "starting"
                        )
                    }

                    try {
                        TaskScheduler.runTask(sup, request)
                    } catch (failure: Throwable) {
                        // Resubmitting this same runner to the backend pool starts the drain loop
                        // again on another thread. The rethrow then ends the current loop, so
                        // tasks keep being served after one fails.
                        try {
                            // Hand this runner back to the backend before rethrowing
                            (sup.backend.payload as ThreadPoolExecutor)
                                .execute(this)
                            throw failure
                        } finally {
                            // This finally logs the elapsed time for the failed run before the
                            // exception leaves run().
                            if (shouldTimeRun) {
                                val elapsed =
                                    (System.nanoTime() - start)
                                BaseService.log(
                                    request, holder,
                                    "failed a run in ${BaseService.formatDuration(elapsed)}"
                                )
                            }
                        }
                    }

                    // The elapsed time is in nanoseconds. For example, a start of 1,000 and an end
                    // of 5,001,000 gives 5,000,000 ns, which is passed to formatDuration.
                    if (shouldTimeRun) {
                        val elapsed =
                            (System.nanoTime() - start)
                        BaseService.log(
                            request, holder,
                            "finished run in ${BaseService.formatDuration(elapsed)}"
                        )
                    }
                }
                return
            }

            3 -> {
                // Sending only happens when batching is enabled and an active, connected network
                // exists. Otherwise the stored events stay untouched.
                if (SdkConfig2.instance.batchEnabled) {
                    val contextObj = payload as BatchSender

                    val activity = contextObj.context

                    val connectivityManager =
                        activity.getSystemService(Context.CONNECTIVITY_SERVICE)
                                as ConnectivityManager

                    val networkInfo =
                        connectivityManager.activeNetworkInfo

                    if (networkInfo != null &&
                        networkInfo.isConnected
                    ) {
                        // Any Throwable in the send path is swallowed. The event then stays stored
                        // and no next send is scheduled.
                        try {
                            val store =
                                contextObj.events as EventQueue

                            // The oldest event is only peeked here, not removed, so a failed send
                            // leaves it in place.
                            val raw = synchronized(store) {
                                store.store.peekOldestValue()
                            }

                            if (raw != null) {
                                val event =
                                    BatchRequest.parse(raw)

                                val cfg = SdkConfig2.instance

                                // Only when load returns true are the send time recorded, the
                                // oldest row deleted and the next send scheduled. A false result
                                // leaves the event for a later attempt.
                                if (event.load(cfg)) {

                                    DebugUtils.saveLastSent(
                                        contextObj.context,
                                        event.timestamp().toString()
                                    )

                                    val storeWrap =
                                        contextObj.events as EventQueue

                                    // The deletion takes the queue lock again. The database is
                                    // closed in finally even if takeOldestEvent throws.
                                    synchronized(storeWrap) {
                                        val eventStore =
                                            storeWrap.store

                                        var db: SQLiteDatabase? = null
                                        try {
                                            db = (eventStore.payload as BatchStore)
                                                .writableDatabase
                                            ApiClient.takeOldestEvent(db)
                                        } finally {
                                            db?.close()
                                        }
                                    }

                                    contextObj.scheduleNext()
                                }
                            }

                        } catch (ignored: Throwable) {
                        }
                    }
                }

                return
            }
        }

        when (kind) {

            4 -> {
                commitFlags()
                return
            }

            5 -> {
                finishSend()
                return
            }

            6 -> {
                val gateObj = payload as Gate

                try {

                    try {
                        // runLock is taken before lock. A failure to acquire either one is only
                        // logged, and the run continues.
                        gateObj.runLock.acquire()
                        gateObj.lock.acquire()
                    } catch (err: Throwable) {
                        DebugUtils.logError(err)
                    }

                    // The lock is held until the run ends (finally below), over the send id and
                    // the read of the pending map.
                    gateObj.sendId =
                        (gateObj.store as BatchEventStore).nextSendId()

                    // One batch executor is shared by every fetch started in this run. It is shut
                    // down after the wait below.
                    val batchExecutor =
                        Executors.newSingleThreadExecutor()

                    // The keys are copied to an array first, so the finishSend calls that remove
                    // entries from pending do not disturb this loop.
                    val keys =
                        gateObj.pending.keys.toTypedArray()

                    // Only requests older than the current send id are sent
                    val filtered = LinkedList<String>()
                    for (i in keys.indices) {
                        // Each key is a JSON string carrying send_id. A key that fails to parse
                        // throws JSONException, and the outer catch then reports it to the gate.
                        val obj = JSONObject(keys[i])
                        val sentId =
                            obj.getLong("send_id")

                        // Example: with sendId 5, a key with send_id 3 is kept, while keys with
                        // send_id 5 or 7 are left for a later run.
                        if (sentId < gateObj.sendId) {
                            filtered.add(keys[i])
                        }
                    }

                    val finalKeys =
                        filtered.toTypedArray()

                    // The semaphore starts at zero permits and is fair. finishSend releases one
                    // permit per completed fetch, success or failure.
                    val latch =
                        Semaphore(0, true)

                    for (key in finalKeys) {

                        val request =
                            gateObj.pending[key]!!

                        try {
                            // Each fetch gets its own single-thread executor, so the fetches run
                            // in parallel with each other.
                            val fetchExecutor = Executors.newSingleThreadExecutor()
                            fetchExecutor.execute(
                                ConfigFetchTask(
                                    this,
                                    request,
                                    key,
                                    batchExecutor,
                                    latch
                                )
                            )
                            // The thread ends once the fetch has run.
                            fetchExecutor.shutdown()
                        } catch (err: Throwable) {
                            DebugUtils.logError(err)
                            // A fetch that cannot be submitted is reported to the gate, and the
                            // loop moves on to the next key.
                            gateObj.reportError(err)
                        }
                    }

                    try {
                        // Waits for one permit per key sent, for at most 60 seconds. The boolean
                        // result is ignored, so a timeout simply ends the wait. With zero keys, it
                        // returns at once.
                        latch.tryAcquire(
                            finalKeys.size,
                            60L,
                            TimeUnit.SECONDS
                        )
                    } catch (err: Throwable) {
                        DebugUtils.logError(err)
                    } finally {
                        // runLock is released once the wait ends. lock is released separately in
                        // the outer finally.
                        batchExecutor.shutdown()
                        gateObj.runLock.release()
                    }

                } catch (err: Throwable) {

                    DebugUtils.logError(err)

                    gateObj.reportError(err)

                } finally {
                    gateObj.lock.release()
                }

                return
            }

            // Refreshes the environment through its own updater with the config's context, then
            // flushes the queue held by the receiver's dispatcher.
            7 -> {
                val cfg = SdkConfig2.instance
                val disp = cfg.environment

                disp.updater.update(disp, cfg.context)
                val receiver = payload as NetworkChangeReceiver
                receiver.dispatcher.queue.flush()
                return
            }

            // Builds an event payload from an SdkEvent under short keys. It then either queues the
            // payload or hands it to the gate, depending on whether a gate exists.
            8 -> {
                val eventObj = payload as SdkEvent

                val holder =
                    EventPayload(eventObj.timestamp)

                val cfg = SdkConfig2.instance
                val startTime =
                    cfg.session.startTime

                val base = EventParams(1)

                base.putValue("n", eventObj.name as String?)

                var ev = eventObj.data as String?

                try {
                    // Makes sure the data carries is_revenue_event. Empty data becomes
                    // {"is_revenue_event":false}. A true value is kept, and anything else,
                    // including a missing flag, is written as false.
                    if (DebugUtils.isEmpty(ev)) {
                        ev = JSONObject()
                            .put("is_revenue_event", false)
                            .toString()
                    } else {
                        val e = JSONObject(ev)
                        if (!e.optBoolean(
                                "is_revenue_event",
                                false
                            )
                        ) {
                            ev = e.put(
                                "is_revenue_event",
                                false
                            ).toString()
                        }
                    }

                    // Data that is not valid JSON throws JSONException before this put, so the
                    // payload then has no "e" entry.
                    base.putValue("e", ev)

                } catch (ignored: JSONException) {
                }

                // The gap from session start is scaled by 0.001. For example, a timestamp of
                // 12,500 with a start of 10,000 gives "2.5".
                base.putValue(
                    "t",
                    ((eventObj.timestamp - startTime) * 0.001).toString()
                )

                base.putValue(
                    "s",
                    startTime.toString()
                )

                // The sequence is incremented before use, so a stored sequence of 4 becomes 5 and
                // "5" is sent. The increment is not guarded by any lock here.
                base.putValue(
                    "seq",
                    (++cfg.session.sequence).toString()
                )

                base.putValue(
                    "a",
                    cfg.app.id
                )

                base.putEnvironment(cfg.environment)
                holder.putAll(base)

                // With no gate, the payload goes straight into the config's event queue.
                val gate = Gate.instance

                if (gate != null) {
                    // Only when the gate is enabled and started are priority events also parsed
                    // into a BatchRequest and queued on the gate's core config. Parse or queue
                    // failures are swallowed.
                    if (gate.enabled &&
                        gate.started &&
                        holder.isPriority()
                    ) {
                        try {
                            val req =
                                BatchRequest.parse(holder.toJson())

                            (gate.sdk.core.payload as SdkConfig2)
                                .eventQueue.add(req)
                        } catch (ignored: Throwable) {
                        }
                    }

                    // With a gate, every event is handed to a DispatchTask on a new single-thread
                    // executor, whatever its priority. Submit failures are logged and reported to
                    // the gate.
                    try {
                        val dispatchExecutor = Executors.newSingleThreadExecutor()
                        dispatchExecutor.execute(DispatchTask(2, gate, holder))
                        dispatchExecutor.shutdown()

                    } catch (err: Throwable) {
                        DebugUtils.logError(err)
                        gate.reportError(err)
                    }
                } else {
                    SdkConfig2.instance.eventQueue.add(holder)
                }

                return
            }

            // Rebuilds the media view's backing API. It clears the child views and drops the
            // component API, then creates a fresh API through the dynamic loader using the
            // constructor context. Finally it attaches the new API and initializes it with the
            // original constructor parameters.
            9 -> {
                val mediaView = payload as MediaView

                mediaView.removeAllViews()
                mediaView.mAdComponentViewApi = null
                mediaView.mMediaViewApi =
                    DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.context)
                        .createMediaViewApi()
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi)
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView)

                return
            }

            10 -> {
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE. SHOW_IMPLICIT asks
                // for the soft keyboard on this view without forcing it open.
                val view = payload as View

                val imm =
                    view.context.getSystemService(
                        "input_method"
                    ) as InputMethodManager

                imm.showSoftInput(
                    view,
                    InputMethodManager
                        .SHOW_IMPLICIT
                )

                return
            }

            // Kinds 11–18 deliver results to callbacks. Start and load callbacks receive an
            // ApiClient built with a per-kind code from 23 to 28, and finish callbacks receive
            // null.
            11 -> {
                (payload as AdapterStart)
                    .onResult(ApiClient(23))
                return
            }

            12 -> {
                (payload as AdapterLoad).onResult(ApiClient(24))
                return
            }

            13 -> {
                (payload as AdapterFinish).onResult(null)
                return
            }

            14 -> {
                (payload as MediationStart)
                    .onResult(ApiClient(25))
                return
            }

            15 -> {
                (payload as MediationLoad).onResult(ApiClient(26))
                return
            }

            16 -> {
                (payload as MediationFinish).onResult(null)
                return
            }

            17 -> {
                (payload as BiddingStart).onResult(ApiClient(27))
                return
            }

            18 -> {
                (payload as BiddingLoad).onResult(ApiClient(28))
                return
            }

            else -> {
                (payload as BiddingFinish).onResult(null)
                return
            }
        }
    }

    /**
     * The string argument is ignored. This constructor always yields a kind 4 runner, which runs
     * commitFlags on the given holder.
     */
    constructor(arg: TrackerHolder, unused: String) : this(
        payload = arg,
        kind = 4
    )
}
