package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the external screen upload-url call. */
class ResponseExternalScreenGenerateUploadUrl(val url: String)
