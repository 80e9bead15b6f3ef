package com.cylanix.android.awtmx

import android.util.Log

class LogWrapper : ILogWrapper {
    override fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
