package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the face template call. */
class ResponseFaceTemplate(val isSuccess: Boolean = false, val template: String? = null)
