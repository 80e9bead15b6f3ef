package com.evreren.mobile_sdk.api_data

import android.os.Handler
import android.os.Looper
import java.util.concurrent.locks.ReentrantLock

internal object ConnectionStateManager {

    private val lock = ReentrantLock()
    @JvmField
    var state = ConnectionState.UNKNOWN

    fun setState(state: ConnectionState) {
        // The lock makes the check and the write one step, so a CONNECTION_ERROR cannot replace a
        // PINNING_ERROR set concurrently.
        lock.lock()
        // Switching to UNKNOWN is ignored
        if (state != ConnectionState.UNKNOWN) {

            // A connection error is irrelevant if we have a pinning error
            if (this.state == ConnectionState.PINNING_ERROR && state == ConnectionState.CONNECTION_ERROR) {
                // This must unlock before returning, or later callers would block forever.
                lock.unlock()
                return
            }


            // Any other change, including to the same state, is applied
            this.state = state
            Handler(Looper.getMainLooper()).post {
            }
        }
        lock.unlock()
    }
}
