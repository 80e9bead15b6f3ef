/*
 * Turns activity results arriving on the bus into specific follow-up events. It registers itself
 * with the bus when constructed. It then matches each ActivityResultEvent's request code against
 * the codes held in its companion and posts the matching result event.
 */
package com.cylanix.sportsbook.activityresult

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.core.config.RequestCodes
import com.cylanix.sportsbook.events.LaunchAppSettingsResultEvent
import com.cylanix.sportsbook.events.LaunchLocationServiceSettingsResultEvent

class ActivityResultUseCase(
    private val bus: FutureEventBus
) {
    companion object {
        internal val LOCATION_PERMISSION_REQUEST_CODE = RequestCodes.next()
        internal val LOCATION_SERVICES_REQUEST_CODE = RequestCodes.next()
        internal val FILE_CHOOSER_REQUEST_CODE = RequestCodes.next()
        internal val READ_STORAGE_PERMISSION_REQUEST_CODE = RequestCodes.next()
        internal val AUTOFILL_REQUEST_CODE = RequestCodes.next()
    }

    init {
        bus.register(this)
    }

    @Subscribe
    fun on(event: ActivityResultEvent) {
        // Codes with no branch, such as READ_STORAGE_PERMISSION_REQUEST_CODE, post nothing; the
        // location-services result is the only one posted sticky.
        when (event.requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                bus.post(LaunchAppSettingsResultEvent)
            }
            LOCATION_SERVICES_REQUEST_CODE -> {
                bus.postSticky(LaunchLocationServiceSettingsResultEvent)
            }
            FILE_CHOOSER_REQUEST_CODE -> {
                // event.data?.data is the Intent's data Uri, so a null Intent gives a null Uri.
                bus.post(ShowFileChooserResult(event.data?.data))
            }
            AUTOFILL_REQUEST_CODE -> {
                bus.post(AutofillRequestResult)
            }
        }
    }

}
