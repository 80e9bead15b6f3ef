package com.cylanix.android.awgeolocation.events

/**
 * Signals that the SDK should start.
 */
object SdkStart
