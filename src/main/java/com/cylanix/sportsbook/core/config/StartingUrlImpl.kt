/*
 * Starts from the configured starting URL and replaces it with the url of each
 * DeferredDeeplinkData event from the event bus, so url reflects the latest deep link received.
 */
package com.cylanix.sportsbook.core.config

import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.push.DeferredDeeplinkData

import io.reactivex.RxSourceSubject
import io.reactivex.subjects.Subject

class StartingUrlImpl(private val configProvider: ConfigProvider, bus: EventBus) : StartingUrl {
    override
    val url
        get() = _url

    /**
     * This property is public and mutable, so other code can overwrite it as well.
     */
    var _url = configProvider.startingUrl()

    private val deferred: Subject<DeferredDeeplinkData> = RxSourceSubject(bus, DeferredDeeplinkData::class.java).subject()

    init {
        deferred.map { it.url }.subscribe { deepLink ->
            _url = deepLink
        }
    }
}
