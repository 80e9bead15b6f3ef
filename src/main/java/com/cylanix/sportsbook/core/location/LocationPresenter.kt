/*
 * Declares one setup hook that receives the hosting FragmentActivity.
 */
package com.cylanix.sportsbook.core.location

import androidx.fragment.app.FragmentActivity

interface LocationPresenter {
    fun onCreate(activity: FragmentActivity)
}
