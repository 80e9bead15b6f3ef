/*
 * Runs Callables one at a time on a single background thread and hands each result or exception
 * back on the main thread through a main-looper Handler. Tasks run in submission order, and their
 * callbacks are posted in that same order.
 */
package com.cylanix.sportsbook

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class BackgroundTaskExecutor {
    private val executor: Executor = Executors.newSingleThreadExecutor()
    private val handler = Handler(Looper.getMainLooper())

    interface BackgroundTaskCallback<R> {
        fun onComplete(result: R)

        fun onError(e: Exception)
    }

    fun <R> execute(callable: Callable<R>, callback: BackgroundTaskCallback<R>) {
        executor.execute {
            try {
                val result = callable.call()
                // Callbacks never run on the worker thread, so they may touch views.
                handler.post { callback.onComplete(result) }
            } catch (e: Exception) {
                e.printStackTrace()
                handler.post { callback.onError(e) }
            }
        }
    }
}
