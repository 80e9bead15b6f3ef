package com.cylanix.android.awgeolocation.events

/**
 * Signals that the SDK should stop.
 */
object SdkStop
