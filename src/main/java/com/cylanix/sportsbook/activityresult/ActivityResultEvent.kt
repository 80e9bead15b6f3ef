/*
 * Carries an activity's result: its request code and returned Intent, if any.
 */
package com.cylanix.sportsbook.activityresult

import android.content.Intent

data class ActivityResultEvent(
    private val isOK: Boolean,
    val requestCode: Int,
    val data: Intent?
)
