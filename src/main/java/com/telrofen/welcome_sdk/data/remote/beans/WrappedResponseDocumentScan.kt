package com.telrofen.welcome_sdk.data.remote.beans

/** A document upload answer with its follow-up answer, or the error the offline sync keeps in its place. */
class WrappedResponseDocumentScan @JvmOverloads constructor(
    private val response: Pair<ResponseSuccess, Any?>?,
    private val throwable: Throwable? = null
) {
    fun result(): Pair<ResponseSuccess, Any?>? = response

    fun error(): Throwable? = throwable
}
