/*
 * Ties screen lifecycle to the event bus. Resuming subscribes with sticky delivery and starts a
 * deprecation check; pausing unsubscribes and stops it. Each update received becomes a dialog
 * request.
 */
package com.cylanix.sportsbook.updates

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType

class SelfUpdatesPresenter(
        private val bus: FutureEventBus
) : UpdatesPresenter {

    @Subscribe(thread = ThreadType.Main)
    override fun onEventMainThread(event: PromptUserNewDeprecationUpdate) {
        // Removing the sticky event first stops a later sticky registration from delivering the
        // same update again.
        bus.removeStickyEvent(PromptUserNewDeprecationUpdate::class.java)
        bus.post(PromptNewDeprecatedDialog(event.deprecationDoc))
    }

    override fun onPause() {
        bus.unregister(this)
        bus.post(StopDeprecationCheck)
    }

    override fun onResume() {
        bus.registerSticky(this)
        bus.post(StartDeprecationCheck)
    }

}
