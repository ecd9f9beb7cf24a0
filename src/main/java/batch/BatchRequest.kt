package batch

import event.batch.SdkRequest

/** A stored batch or queue entry read back as the request it was (SdkRequest.decode). */
object BatchRequest {
    @JvmStatic
    fun parse(raw: String): SdkRequest = SdkRequest.decode(raw)
}
