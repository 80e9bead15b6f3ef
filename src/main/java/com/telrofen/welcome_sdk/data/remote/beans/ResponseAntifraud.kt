package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the antifraud call. */
class ResponseAntifraud(val result: String? = null)
