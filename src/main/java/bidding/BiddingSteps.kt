package bidding

import event.batch.ResultCallback

/** Start, load and finish steps; TaskRunner hands each its result callback (none at finish). */
interface BiddingStart {
    fun onResult(callback: ResultCallback?)
}

interface BiddingLoad {
    fun onResult(callback: ResultCallback?)
}

interface BiddingFinish {
    fun onResult(callback: ResultCallback?)
}
