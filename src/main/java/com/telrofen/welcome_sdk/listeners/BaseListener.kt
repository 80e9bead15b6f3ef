package com.telrofen.welcome_sdk.listeners

/** Callbacks every module listener has: an error (may be null) and the user's cancel. */
interface BaseListener {
    fun onError(error: Throwable?)

    fun onUserCancelled()
}
