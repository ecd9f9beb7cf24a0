package service

import event.batch.Gate
import event.batch.SdkRequest
import org.json.JSONObject

/**
 * Kind 2: an event request joins the gate's batch, stored under a key that carries the send id in
 * force, so the next send (TaskRunner kind 6) takes it.
 */
class DispatchTask(@JvmField val kind: Int, @JvmField val gate: Gate, @JvmField val payload: Any?) : Runnable {
    override fun run() {
        val request = payload as SdkRequest
        val value = request.encode()
        val key = JSONObject(value).put("send_id", gate.sendId).toString()
        val store = gate.store!!
        synchronized(store) {
            store.addEvent(key, value)
        }
        gate.pending[key] = request
    }
}
