package com.cylanix.android.core

/** The bus's log output. */
interface Logger {
    fun d(tag: String, msg: String)
    fun v(tag: String, msg: String)
    fun warning(tag: String, msg: String)
    fun willLogInfo(): Boolean
}

/** Logs nothing. */
class VoidLogger : Logger {
    override fun d(tag: String, msg: String) {}
    override fun v(tag: String, msg: String) {}
    override fun warning(tag: String, msg: String) {}
    override fun willLogInfo() = false
}

typealias Log = com.cylanix.android.awsdkutils.eventbus.Log
