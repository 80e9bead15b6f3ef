package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the device fingerprint call. */
class ResponseDeviceFingerprint(val success: Boolean = false)
