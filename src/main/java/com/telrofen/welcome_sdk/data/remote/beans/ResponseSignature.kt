package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the signature upload call. */
class ResponseSignature(val success: Boolean = false)
