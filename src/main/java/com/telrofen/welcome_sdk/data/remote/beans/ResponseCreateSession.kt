package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the create video-conference session call. */
class ResponseCreateSession(val sessionId: String? = null, val token: String? = null)
