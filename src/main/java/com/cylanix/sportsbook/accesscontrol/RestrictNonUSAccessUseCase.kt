package com.cylanix.sportsbook.accesscontrol

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.webview.policies.RestrictNonUSAccessEvent
import com.cylanix.sportsbook.webview.policies.ShowAccessDeniedDialog

/** A geo-IP country outside the allowed ones blocks the app with the access-denied dialog. */
class RestrictNonUSAccessUseCase(private val bus: FutureEventBus) {
    init {
        bus.register(this)
    }

    @Subscribe
    fun on(ignore: RestrictNonUSAccessEvent) {
        bus.postSticky(ShowAccessDeniedDialog)
    }
}
