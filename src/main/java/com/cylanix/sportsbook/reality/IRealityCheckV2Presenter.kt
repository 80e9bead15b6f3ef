package com.cylanix.sportsbook.reality

import androidx.fragment.app.FragmentActivity

/** Shows the reality-check dialog over the activity while it is resumed. */
interface IRealityCheckV2Presenter {
    fun onCreate(activity: FragmentActivity)
    fun onPause()
    fun onResume()
}
