package com.cylanix.android.awwebview

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Hands a callback to an AWWebViewActivity, which can only receive strings in its intent: the
 * starter registers the callback and puts the id in the CallbackId extra; the activity pops it.
 */
object CallbackRegistry {
    private val callbacks = ConcurrentHashMap<String, IAWWebViewCallback>()

    fun registerCallback(callback: IAWWebViewCallback): String =
        UUID.randomUUID().toString().also { callbacks[it] = callback }

    fun popCallback(id: String): IAWWebViewCallback? = callbacks.remove(id)
}
