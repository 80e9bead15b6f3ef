package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the attach-flow call. */
class ResponseAttachFlow(val success: Boolean = false)
