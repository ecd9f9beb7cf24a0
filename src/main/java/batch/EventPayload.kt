package batch

import event.batch.SdkRequest
import org.json.JSONObject

/** The request that reports one event of the app (TaskRunner kind 8). */
class EventPayload(timestamp: Long) : SdkRequest("/event", timestamp) {
    /** A revenue event is queued to go out at once, besides joining the batch. */
    fun isPriority(): Boolean =
        runCatching { JSONObject(get("e") as String).optBoolean("is_revenue_event", false) }.getOrDefault(false)

    fun toJson(): String = encode()
}
