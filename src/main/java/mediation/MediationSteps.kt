package mediation

import event.batch.ResultCallback

/** Start, load and finish steps; TaskRunner hands each its result callback (none at finish). */
interface MediationStart {
    fun onResult(callback: ResultCallback?)
}

interface MediationLoad {
    fun onResult(callback: ResultCallback?)
}

interface MediationFinish {
    fun onResult(callback: ResultCallback?)
}
