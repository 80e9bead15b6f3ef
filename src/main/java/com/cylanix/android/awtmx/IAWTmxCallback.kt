package com.cylanix.android.awtmx

interface IAWTmxCallback {
    fun tmxProfilingComplete(sessionId: String, successful: Boolean)
}
