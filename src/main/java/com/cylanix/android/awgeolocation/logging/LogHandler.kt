/*
 * Forwards log events to a callback from a lazily resolved store, attaching attributes merged from
 * global then per-call providers under one "geolocation" key. Each call launches its own coroutine
 * on the default dispatcher and returns at once; if the store or its callback is null, nothing is
 * sent.
 */
package com.cylanix.android.awgeolocation.logging

import com.cylanix.android.awgeolocation.store.ICallbackStore
import com.cylanix.android.awgeolocation.utils.removeNull
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LogHandler(
    private val callbackStore: Lazy<ICallbackStore?>,
    private val globalAttributeProviders: List<IAttributeProvider>
) : ILogHandler {

    /**
     * Merges the providers' maps in list order, so on a shared key the later provider's value
     * wins.
     */
    private fun getAttributesFromProviders(providers: List<IAttributeProvider>) = providers.map {
        it.getAttributes()
    }.reduce { acc, map ->
        acc + map
    }

    override fun log(
        eventName: String,
        logLevel: LogLevel,
        attributeProviders: List<IAttributeProvider>?
    ) {
        CoroutineScope(Dispatchers.Default).launch {
            callbackStore.get()?.callback?.let {
                val attributes = getAttributesFromProviders(
                    globalAttributeProviders +
                        (attributeProviders?.filterNotNull() ?: emptyList())
                )
                // Only the two info levels give a Boolean; DEBUG and ERROR give null.
                val isDetailedInfo = when (logLevel) {
                    LogLevel.INFO -> false
                    LogLevel.DETAILED_INFO -> true
                    else -> null
                }
                it.logEvent(
                    eventName,
                    logLevel,
                    mapOf("geolocation" to attributes.plus("verbose" to isDetailedInfo).removeNull())
                )
            }
        }
    }
}
