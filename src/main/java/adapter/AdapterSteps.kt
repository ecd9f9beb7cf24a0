package adapter

import event.batch.ResultCallback

/**
 * A step of an ad flow (start, load or finish of an adapter, mediation or bidding): TaskRunner hands it
 * its result callback (none at finish). The other step names are this one type.
 */
interface AdapterStart {
    fun onResult(callback: ResultCallback?)
}

typealias AdapterLoad = AdapterStart
typealias AdapterFinish = AdapterStart
