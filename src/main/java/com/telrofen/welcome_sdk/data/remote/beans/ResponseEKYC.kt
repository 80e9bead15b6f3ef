package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the eKYC call. */
class ResponseEKYC(val success: Boolean = false)
