/*
 * On each FindStateInCookieEvent, reads the cookies for a fixed sportsbook origin. For every
 * non-blank X-Sportsbook-Region cookie, it uppercases the value and saves it as the state. It then
 * posts StateAvailable, flagged with whether the value differs from what was stored before.
 */
package com.cylanix.sportsbook.flows

import android.annotation.SuppressLint

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.core.config.StartingUrl
import com.cylanix.sportsbook.core.data.IStateStore
import com.cylanix.sportsbook.events.StateAvailable
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager
import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank

class StateUseCase(private val bus: FutureEventBus, private val store: IStateStore, private val cookieManager: SportsBookCookieManager, private val startingUrl: StartingUrl) {
    init {
        // Without registering, the @Subscribe handler below never receives events.
        bus.register(this)
    }

    @SuppressLint("DefaultLocale")
    @Subscribe
    fun on(ignored: FindStateInCookieEvent) {
        AppMonitor.instance.logEvent("Setting state", mapOf("message" to "FindStateInCookieEvent received"), HandlingHint.DIAGNOSTIC )
        for (cookie in cookieManager.getCookieList("https://sportsbook.operator.example")) {
            if (cookie.name == "X-Sportsbook-Region" && cookie.value.isNotNullOrBlank()) {
                val state = cookie.value.uppercase()
                // This is compared against the stored value before it is overwritten, e.g. stored
                // "NJ" and cookie "nj" give unchanged.
                val stateHasChanged = store.state == null || store.state != state
                AppMonitor.instance.logEvent("Cookie found - State set", mapOf("X-Sportsbook-Region cookie found" to "true", "state" to state), HandlingHint.DIAGNOSTIC )
                store.state = state
                // Each matching cookie posts its own event, so the last one processed sets the
                // final stored state.
                bus.post(StateAvailable(state, stateHasChanged))
            }
        }
    }
}
