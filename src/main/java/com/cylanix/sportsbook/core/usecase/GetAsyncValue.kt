package com.cylanix.sportsbook.core.usecase

/** A value read off the main thread and handed to [callback] on it. */
interface GetAsyncValue {
    fun getValue(callback: (String) -> Unit)
}
