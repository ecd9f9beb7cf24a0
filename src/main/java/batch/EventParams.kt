package batch

import event.batch.NonNullMap
import event.batch.SdkEnvironment

/** The parameters of an event request (empty values are left out). */
class EventParams(@JvmField val kind: Int) : NonNullMap() {
    fun putValue(key: String, value: String?) {
        putIfNotEmpty(key, value)
    }

    /** The device's present state: its connection type. */
    fun putEnvironment(environment: SdkEnvironment) {
        putIfNotEmpty("c", environment.connectionType)
    }
}
