package com.cylanix.sportsbook.core.usecase

import com.cylanix.android.core.Log
import com.cylanix.sportsbook.BackgroundTaskExecutor
import org.json.JSONObject

// Runs the task in the background and only passes its result on when it parses as a JSON object.
internal fun runSafely(task: ()->String, callback: (String)->Unit) {
    val executor = BackgroundTaskExecutor()
    executor.execute({
        // Parsing only validates: invalid JSON throws into onError, and the unparsed text is
        // passed on.
        task().also {  JSONObject(it) }
    }, object : BackgroundTaskExecutor.BackgroundTaskCallback<String> {
        override fun onComplete(result: String) {
            callback(result)
        }
        override fun onError(e: Exception) {
            // Errors are logged only; callback is not called.
            Log.getLogger().d("io-error", e?.message.toString())
        }
    })

}
