package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the session recording upload-url call. */
class ResponseGenerateSessionRecordingUrl(val url: String? = null)
