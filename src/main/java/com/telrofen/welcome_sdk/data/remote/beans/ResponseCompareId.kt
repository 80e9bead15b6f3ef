package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the compare-id call. */
class ResponseCompareId(val isMatch: Boolean = false, val score: Double = -1.0)
