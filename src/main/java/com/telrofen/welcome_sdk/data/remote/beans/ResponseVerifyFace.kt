package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the face verification call. */
class ResponseVerifyFace(val success: Boolean = false)
