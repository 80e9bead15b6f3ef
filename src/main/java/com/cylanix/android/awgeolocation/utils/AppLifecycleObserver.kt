package com.cylanix.android.awgeolocation.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cylanix.android.awgeolocation.events.AppInForeground
import com.cylanix.android.awgeolocation.logging.IAttributeProvider
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus

/**
 * Watches the app's process lifecycle: posts [AppInForeground] when the app starts, and tells
 * logs whether it is in the foreground.
 */
class AppLifecycleObserver(private val bus: FutureEventBus) : DefaultLifecycleObserver, IAttributeProvider {
    @Volatile
    var isInForeground = false
        private set

    override fun onStart(owner: LifecycleOwner) {
        isInForeground = true
        bus.post(AppInForeground)
    }

    override fun onStop(owner: LifecycleOwner) {
        isInForeground = false
    }

    override fun getAttributes(): Map<String, Any?> = mapOf("appInForeground" to isInForeground)
}
