/*
 * Ties Apptentive's activity callback to the foreground lifecycle. The activity registers itself
 * after resuming and unregisters before pausing, so Apptentive is handed this activity only while
 * it is resumed.
 */
package com.cylanix.sportsbook

import android.app.Activity
import apptentive.com.android.feedback.Apptentive
import apptentive.com.android.feedback.ApptentiveActivityInfo
import com.cylanix.arch.base.BaseActivity

/**
 * Extend this if you want your activity to support [Apptentive] messages
 */
abstract class BaseApptentiveActivity : BaseActivity(), ApptentiveActivityInfo {
    override fun onPause() {
        Apptentive.unregisterApptentiveActivityInfoCallback()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Apptentive.registerApptentiveActivityInfoCallback(this)
    }

    override fun getApptentiveActivityInfo(): Activity = this
}
