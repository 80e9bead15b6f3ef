/*
 * Listens for OnDeepLinkUrlReceived events on the bus through an Rx subject. For each event it
 * posts an "UNKNOWN_VERSION" SportsbookVersionAvailable and then hands the URL to the
 * DeepLinkHandler.
 */
package com.cylanix.sportsbook.deeplinks

import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.webview.policies.SportsbookVersionAvailable

import io.reactivex.RxSourceSubject
import io.reactivex.subjects.Subject

/**
 * A use case to dispatch deeplinks
 */
class DeeplinkDispatcherUseCase(bus: EventBus, private val deepLinkHandler: DeepLinkHandler) {

    private val onReceived: Subject<OnDeepLinkUrlReceived> = RxSourceSubject(
        bus,
        OnDeepLinkUrlReceived::class.java
    ).subject()

    init {
        onReceived
            .map { it.url }
            .subscribe { url ->
                bus.post(SportsbookVersionAvailable("UNKNOWN_VERSION"))
                // An empty map is passed, so the handler never receives null params from this
                // path.
                deepLinkHandler.handleDeeplink(url, mapOf())
            }
    }

}
