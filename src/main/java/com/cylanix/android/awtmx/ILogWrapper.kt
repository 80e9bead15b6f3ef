package com.cylanix.android.awtmx

interface ILogWrapper {
    fun d(tag: String, message: String)
}
