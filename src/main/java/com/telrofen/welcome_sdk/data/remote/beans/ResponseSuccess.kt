package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the backend calls that only report whether they succeeded. */
data class ResponseSuccess(val isSuccess: Boolean)
