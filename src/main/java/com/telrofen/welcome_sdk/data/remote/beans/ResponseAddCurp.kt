package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the add-CURP call. */
class ResponseAddCurp(val success: Boolean = false)
