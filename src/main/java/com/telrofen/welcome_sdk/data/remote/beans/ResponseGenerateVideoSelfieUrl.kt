package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the video selfie upload-url call. */
class ResponseGenerateVideoSelfieUrl(val url: String? = null)
