package com.telrofen.welcome_sdk.data.remote.beans

/** A face match answer, or the error the offline sync keeps in its place. */
class WrappedResponseProcessFace @JvmOverloads constructor(
    val response: ResponseProcessFace?,
    val error: Throwable? = null
)
