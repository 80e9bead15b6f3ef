/*
 * Delays enqueueing a Call by first blocking the calling thread for delay milliseconds.
 */
@file:JvmName("RetryAPICallbackKt")

package com.cylanix.android.awgeolocation.api

import android.os.SystemClock
import retrofit2.Call
import retrofit2.Callback

fun <T> Call<T>.enqueueAfter(callback: Callback<T>, delay: Long) {
    SystemClock.sleep(delay)
    enqueue(callback)
}
