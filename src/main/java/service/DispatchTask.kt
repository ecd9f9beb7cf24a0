package service

import event.batch.Gate
import event.batch.SdkCore
import event.batch.SdkRequest
import org.json.JSONObject

/**
 * Kind 2: with batching on, an event request joins the gate's batch, stored under a key that carries
 * the send id in force, so the next send (TaskRunner kind 6) takes it; else it goes to the event queue.
 */
class DispatchTask(@JvmField val kind: Int, @JvmField val gate: Gate, @JvmField val payload: Any?) : Runnable {
    override fun run() {
        val request = payload as SdkRequest
        if (!gate.enabled) return SdkCore.instance.eventQueue.add(request)
        val value = request.encode()
        val key = JSONObject(value).put("send_id", gate.sendId).toString()
        val store = gate.store!!
        synchronized(store) {
            store.addEvent(key, value)
        }
        gate.pending[key] = request
    }
}
