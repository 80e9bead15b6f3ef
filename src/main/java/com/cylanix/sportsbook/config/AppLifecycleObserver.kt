package com.cylanix.sportsbook.config

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cylanix.android.core.FutureEventBus
import com.cylanix.sportsbook.events.AppInForeground
import com.cylanix.sportsbook.events.AppStart
import com.cylanix.sportsbook.events.AppStop

/**
 * Follows the app's process lifecycle: AppStart once, then AppStop each time it is left and
 * AppInForeground each time it comes back, so that each return pairs with the exit before it.
 */
class AppLifecycleObserver(private val bus: FutureEventBus) : DefaultLifecycleObserver {
    private var stopped = false

    override fun onCreate(owner: LifecycleOwner) = bus.post(AppStart)

    override fun onStart(owner: LifecycleOwner) {
        if (stopped) bus.post(AppInForeground)
    }

    override fun onStop(owner: LifecycleOwner) {
        stopped = true
        bus.post(AppStop)
    }
}
