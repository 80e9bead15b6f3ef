/*
 * Holds a single integer time value for scheduling a reality-check dialog.
 */
package com.cylanix.android.realitycheck.usecase

data class RealityDialogSchedule(val time: Int)
