/*
 * Turns ShowRealityCheckDialog events from the bus into dialog text and passes it to the client
 * callback. onCreate registers the presenter with registerSticky. The visibility methods register
 * and unregister it around the foreground and background events they post. The handler runs on the
 * main thread, reads four fields from the event's document, builds an Eastern-time timestamp and
 * picks the message variant by region.
 */
package com.cylanix.android.realitycheck.presenter

import com.cylanix.android.awsdkutils.arch.utils.ifNoNulls
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.android.awsdkutils.eventbus.ThreadType
import com.cylanix.android.realitycheck.client.IRealityCheckCallback
import com.cylanix.android.realitycheck.usecase.IRegionStore
import com.cylanix.android.realitycheck.usecase.RealityCheckAppBackgroundedEvent
import com.cylanix.android.realitycheck.usecase.RealityCheckAppForegroundedEvent
import com.cylanix.android.realitycheck.usecase.ShowRealityCheckDialog

import java.util.Locale

import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

internal class RealityCheckPresenter(
    private val bus: FutureEventBus,
    private val regionStore: IRegionStore,
    private val strings: IStringGetter,
    private val callback: IRealityCheckCallback
) : IRealityCheckPresenter {

    override fun onCreate() {
        bus.registerSticky(this)
    }

    override fun becomeFullyVisible() {
        bus.register(this)
        // The presenter registers before posting this event, and noLongerVisible posts before
        // unregistering, so it is still registered whenever either event is posted.
        bus.post(RealityCheckAppForegroundedEvent)
    }

    override fun noLongerVisible() {
        bus.post(RealityCheckAppBackgroundedEvent)
        bus.unregister(this)
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(e: ShowRealityCheckDialog) {
        // The block gets these four document fields as its arguments, and all four feed the
        // message.
        ifNoNulls(e.doc.amountWagered, e.doc.sessionTimeMinutes, e.doc.sessionTimeSeconds, e.doc.sessionStartTime) {
            totalAmountWagered, sessionTimeMinutes, sessionTimeSeconds, sessionStartTime ->
            // Current time in US Eastern, derived from the session start plus the elapsed seconds
            val dtf = DateTimeFormat.forPattern("MM/dd/yyyy HH:mm:ss").withZone(DateTimeZone.forID("EST5EDT"))
            // The current time is the start instant plus the elapsed seconds in milliseconds. For
            // example, a start at 14:00:00 Eastern with 125 seconds elapsed prints a time part of
            // 14:02:05.
            val currentTime = dtf.print(sessionStartTime.time + (sessionTimeSeconds * 1000))
            // Only "NJ" gets the current-time line. Because the comparison uppercases with
            // Locale.ROOT, "nj" or "Nj" also match.
            val message = if (regionStore.region.uppercase(Locale.ROOT) == "NJ") {
                strings.messageWithTime(sessionTimeMinutes, totalAmountWagered, currentTime)
            } else {
                strings.messageWithoutTime(sessionTimeMinutes, totalAmountWagered)
            }

            callback.onRealityCheckEvent(strings.title, message, strings.callToAction)
        }
    }
}
