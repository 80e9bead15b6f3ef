package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the government validation call. */
class ResponseGovernmentValidation(val success: Boolean = false)
