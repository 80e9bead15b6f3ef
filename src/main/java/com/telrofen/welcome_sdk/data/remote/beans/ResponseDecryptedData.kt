package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the decrypt call. */
class ResponseDecryptedData(val data: String? = null)
