package com.cylanix.coremodules.px.contract

/**
 * What handling a failed request came to.
 */
sealed class PxResult {
    /** The challenge was solved; retry with these headers. */
    data class HandledSuccessfully(val newHeaders: Map<String, String>) : PxResult()
    data class HandledUnsuccessfully(val error: String) : PxResult()
    /** The response was not a px block. */
    object NonPxError : PxResult()
}
