package app.tasks

import I1.ReferrerAndInsetsListener
import event.batch.ApiClient
import event.batch.EventQueue

// Members of the SDK's shared classes under the names TaskRunner reads them by.

/** The state holder, whose payload is the flag preferences. */
internal val ApiClient.Companion.instance: ApiClient
    get() = ApiClient.stateHolder

internal val ApiClient.target: Any?
    get() = payload

internal fun ApiClient.readOldestEvent(): String? = peekOldestValue()

internal val EventQueue.wrapper: ApiClient
    get() = store

/** The SDK instance a gate's callback holder carries. */
internal val ReferrerAndInsetsListener.config: Any?
    get() = payload

/** The result callbacks handed to the adapter, mediation and bidding steps (ApiClient is the ResultCallback). */
internal fun ResultCallback(kind: Int): event.batch.ResultCallback = ApiClient(kind)

/** Sends the request; true when the server took it. */
internal fun event.batch.SdkRequest.shouldSend(core: event.batch.SdkCore): Boolean = load(core)

internal fun event.batch.SdkRequest.sentAt(): Long = timestamp()
