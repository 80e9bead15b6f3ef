/*
 * Broadcast receiver that turns system connectivity broadcasts into DeviceConnectivityEvent posts
 * on the app event bus. Each accepted broadcast injects dependencies, logs a diagnostic event,
 * then posts the online state that NetworkUtil reports at that moment.
 */
package com.cylanix.sportsbook.core.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.android.awsdkutils.arch.utils.hasMarshmallow
import dagger.android.AndroidInjection
import javax.inject.Inject

class NetworkChangeReceiver : BroadcastReceiver() {

    @Inject lateinit var networkUtil: NetworkUtil
    @Inject lateinit var bus: EventBus

    override fun onReceive(context: Context, intent: Intent?) {
        // Injection must run before the lateinit fields are read, or they throw on access.
        AndroidInjection.inject(this, context)

        // On Marshmallow and later, only connectivity change broadcasts are handled
        if (hasMarshmallow() && !intent?.action.equals(ConnectivityManager.CONNECTIVITY_ACTION))
            // A null intent or action also returns here, because the nullable equals yields false.
            return

        AppMonitor.getInstance()
                .logEvent("Post Device Connectivity Event", null, HandlingHint.DIAGNOSTIC)
        bus.post(DeviceConnectivityEvent(networkUtil.isOnline()))
    }

    companion object
}
