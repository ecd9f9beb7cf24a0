package adapter

import event.batch.ResultCallback

/** Start, load and finish steps; TaskRunner hands each its result callback (none at finish). */
interface AdapterStart {
    fun onResult(callback: ResultCallback?)
}

interface AdapterLoad {
    fun onResult(callback: ResultCallback?)
}

interface AdapterFinish {
    fun onResult(callback: ResultCallback?)
}
