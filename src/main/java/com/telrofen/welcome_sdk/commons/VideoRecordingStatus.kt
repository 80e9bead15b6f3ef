package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import io.reactivex.Completable

/** Which screens of the session have been recorded; a new session starts with none. */
object VideoRecordingStatus {
    private val recorded = mutableSetOf<Any>()

    /** No screen recorder runs in this build, so no recording of [modules] is pending and the wait ends at once. */
    @JvmStatic
    fun awaitRecordingFor(modules: List<ScreenRecordModule>): Completable = Completable.complete()

    @JvmStatic
    fun reset() {
        synchronized(recorded) { recorded.clear() }
    }
}
