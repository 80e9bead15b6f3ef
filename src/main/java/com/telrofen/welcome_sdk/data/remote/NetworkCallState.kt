package com.telrofen.welcome_sdk.data.remote

/** State of one coroutine network call, as CoroutinesRemoteDataSource emits it. */
sealed class NetworkCallState<out T> {
    object Loading : NetworkCallState<Nothing>()

    data class Success<out T>(val value: T) : NetworkCallState<T>()

    data class Error(val exception: Exception) : NetworkCallState<Nothing>()
}
