package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the is-finished check. */
class ResponseFinished(val isFinished: Boolean = false)
