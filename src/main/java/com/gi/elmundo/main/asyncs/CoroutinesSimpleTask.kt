/*
 * Runs the listener's doInBackground on the Default dispatcher, then hands its result to onFinish
 * back on the Main thread, starting a fresh scope on each executeTask call.
 */
package com.gi.elmundo.main.asyncs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoroutinesSimpleTask<T>(private val mListener: OnSuspendTaskListener<T>) {

    interface OnSuspendTaskListener<T> {
        fun doInBackground(data: String): T
        fun onFinish(result: T)
    }

    fun executeTask(param: String) {
        CoroutineScope(Dispatchers.Main).launch { suspendFunction(param) }
    }

    private suspend fun suspendFunction(param: String) {
        withContext(Dispatchers.Default) {
            val dataPayload = mListener.doInBackground(param)
            // Switching back to Main before onFinish lets the listener touch views with the
            // result.
            withContext(Dispatchers.Main) {
                mListener.onFinish(dataPayload)
            }
        }
    }
}
