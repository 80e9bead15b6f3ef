package com.telrofen.welcome_sdk.commons

/** Which screens of the session have been recorded; a new session starts with none. */
object VideoRecordingStatus {
    private val recorded = mutableSetOf<Any>()

    @JvmStatic
    fun reset() {
        synchronized(recorded) { recorded.clear() }
    }
}
