package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the NOM-151 archive call. */
class ResponseAddNOM151Archive(val success: Boolean = false)
