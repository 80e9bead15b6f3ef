/*
 * Listens on the shared FutureEventBus for DeferredDeeplinkData events and answers each one by
 * posting LocationGetLastKnownEvent back onto the same bus. The deeplink URL itself is dropped, so
 * only the arrival matters. All wiring happens once, at construction.
 */
package com.cylanix.sportsbook.push

import com.cylanix.android.core.FutureEventBus
import com.cylanix.sportsbook.location.LocationGetLastKnownEvent
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.RxSinkSubject
import io.reactivex.RxSourceSubject

class DeferredDeeplinkUseCase(private val bus: FutureEventBus) {

    /**
     * Source of deferred deeplink events, selected from the bus by their class.
     */
    private val deferred: Observable<DeferredDeeplinkData> =
        RxSourceSubject(bus, DeferredDeeplinkData::class.java).subject()

    /**
     * Sink that posts location refresh requests to the same bus.
     */
    private val refreshLocation: Observer<LocationGetLastKnownEvent> =
        RxSinkSubject(bus)

    init {
        // Every deferred deeplink triggers a refresh of the last known location.
        deferred.map { LocationGetLastKnownEvent }.subscribe(refreshLocation)
    }
}
