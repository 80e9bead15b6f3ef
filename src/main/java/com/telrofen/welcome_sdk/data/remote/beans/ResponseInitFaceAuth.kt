package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the init face authentication call. */
class ResponseInitFaceAuth(val token: String? = null)
