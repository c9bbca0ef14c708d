/*
 * Runs background jobs and hands the result of only the latest call back on the main thread.
 * executeAsync first removes any result still queued from an earlier call. It then starts a fresh
 * single-thread executor and a fresh main-looper Handler. The job's result is posted through that
 * Handler and is delivered only while it is still the current one. One shared instance is reached
 * through get().
 */
package com.gi.elmundo.main.asyncs

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class TaskRunner {
    private var executor: Executor? = null
    private var handler: Handler = Handler(Looper.getMainLooper())

    interface Callback<R> {
        fun doBg(): R
        fun onComplete(result: R)
    }

    fun <R> executeAsync(callback: Callback<R>) {
        cancel()

        val service = Executors.newSingleThreadExecutor()
        executor = service
        handler = Handler(Looper.getMainLooper())
        val taskHandler = handler

        service.execute {
            val result = LongRunningTask(object : LongRunningTask.Callback<R> {
                override fun doBg() = callback.doBg()
            }).call()

            // Delivered on the main thread through this call's handler, so a later cancel() or
            // executeAsync() can still discard it.
            taskHandler.post { if (taskHandler === handler) callback.onComplete(result as R) }
        }
        // shutdown() lets the job already handed over run to the end and accepts no further jobs,
        // so each call's thread ends once its job is done.
        service.shutdown()
    }

    fun cancel() {
        // Only results already waiting on the main thread are removed; a doBg() that is already
        // running goes on to the end.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {

        private object HOLDER {
            val instance: TaskRunner = TaskRunner()
        }

        val instance: TaskRunner by lazy { HOLDER.instance }

        @JvmStatic
        fun get(): TaskRunner {
            return instance

        }
    }
}
