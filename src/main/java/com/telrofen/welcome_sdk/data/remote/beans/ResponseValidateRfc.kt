package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the RFC (tax id) validation call. */
class ResponseValidateRfc(val success: Boolean = false)
