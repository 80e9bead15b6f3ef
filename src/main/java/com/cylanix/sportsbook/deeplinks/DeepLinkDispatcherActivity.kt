/*
 * Activity that, on creation, posts the launching intent's data URI as an OnDeepLinkUrlReceived
 * event on the bus.
 */
package com.cylanix.sportsbook.deeplinks

import android.os.Bundle

import com.cylanix.arch.behaviours.AutoBusRegister
import com.cylanix.sportsbook.BaseApptentiveActivity
import com.cylanix.sportsbook.behaviours.HandlesAppExperience

/**
 * Loading activity for handling the deeplinks
 */
@AutoBusRegister
@HandlesAppExperience
class DeepLinkDispatcherActivity : BaseApptentiveActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the intent has no data, Kotlin's nullable toString gives the text "null", and that
        // text is still posted.
        bus.post(OnDeepLinkUrlReceived(intent.data.toString()))
    }

}
