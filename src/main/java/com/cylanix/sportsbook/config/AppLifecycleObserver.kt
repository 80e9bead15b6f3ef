package com.cylanix.sportsbook.config

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cylanix.android.core.FutureEventBus
import com.cylanix.sportsbook.events.AppInForeground
import com.cylanix.sportsbook.events.AppStart
import com.cylanix.sportsbook.events.AppStop

/**
 * Follows the app's process lifecycle: AppStart once, then a sticky AppInForeground from each start
 * until the AppStop after it, so that what registers sticky meanwhile learns the app is in front.
 */
class AppLifecycleObserver(private val bus: FutureEventBus) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) = bus.post(AppStart)

    override fun onStart(owner: LifecycleOwner) = bus.postSticky(AppInForeground)

    override fun onStop(owner: LifecycleOwner) {
        bus.removeStickyEvent(AppInForeground::class.java)
        bus.post(AppStop)
    }
}
