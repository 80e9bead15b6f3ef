package com.cylanix.sportsbook.permissions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.events.LaunchLocationServiceSettingsResultEvent
import com.cylanix.sportsbook.events.LocationServicesChanged
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * A BroadcastReceiver that listens to the event when a user changes the location service setting to true/false.
 */
class LocationServiceChangeReceiver : BroadcastReceiver() {
    @Inject lateinit var bus: EventBus

    override fun onReceive(context: Context, intent: Intent?) {
        // Receivers are not constructor-injected; this must run before bus is read, or the
        // lateinit access throws.
        AndroidInjection.inject(this, context)
        // Null intents and any other action post nothing. Both events are posted for every
        // providers change.
        if (intent?.action == "android.location.PROVIDERS_CHANGED") {
            bus.post(LaunchLocationServiceSettingsResultEvent)
            bus.post(LocationServicesChanged)
        }
    }

    companion object
}
