/*
 * Turns reality-check client callbacks into events on a sticky event bus: 401 errors become an
 * auth-failure event picked by auth status, and prompts become a sticky dialog request.
 */
package com.cylanix.sportsbook.reality

import com.cylanix.android.core.StickyEventBus
import com.cylanix.android.realitycheck.api.AuthStatus
import com.cylanix.android.realitycheck.client.IRealityCheckCallback
import com.cylanix.android.realitycheck.client.RealityCheckAPIError
import com.cylanix.sportsbook.events.AuthFailed
import com.cylanix.sportsbook.events.ClientAuthFailed
import com.cylanix.sportsbook.events.ShowRealityCheckAppDialog
import com.cylanix.sportsbook.events.UserAuthFailed

class RealityCheckCallback(private val eventBus: StickyEventBus) : IRealityCheckCallback {

    override fun onRealityCheckError(error: RealityCheckAPIError) {
        // Only 401s are forwarded; other codes, and 401s with any other auth status, are ignored.
        if (error.code == 401) {
            when (error.authStatus) {
                AuthStatus.UNAUTHORIZED -> eventBus.post(AuthFailed)
                AuthStatus.CLIENT_TOKEN_INVALID -> eventBus.post(ClientAuthFailed)
                AuthStatus.USER_TOKEN_INVALID -> eventBus.post(UserAuthFailed)
                else -> {}
            }
        }
    }

    override fun onRealityCheckEvent(title: String, message: String, dismissText: String) {
        // Sticky, so the request waits on the bus until a subscriber removes it.
        eventBus.postSticky(ShowRealityCheckAppDialog(title, message, dismissText))
    }
}
