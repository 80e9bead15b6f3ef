package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the eKYB call. */
class ResponseEKYB(val success: Boolean = false)
