package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the event report call. */
class ResponseEventReport(val success: Boolean = false)
