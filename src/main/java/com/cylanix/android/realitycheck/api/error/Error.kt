/*
 * Models one error entry, and each field accepts several JSON key spellings.
 */
package com.cylanix.android.realitycheck.api.error

import com.google.gson.annotations.SerializedName

public data class Error(
    @SerializedName(value = "error_code", alternate = ["code", "errorCode"])
    val code: String? = null,
    @SerializedName(value = "error_message", alternate = ["message"])
    val message: String? = null,
    @SerializedName(value = "error_summary", alternate = ["summary"])
    val summary: String? = null,
    @SerializedName(value = "error_description", alternate = ["description"])
    val description: String? = null
) {
    /**
     * Description is not checked here, so an entry holding only a description counts as empty, and
     * ErrorBody.getError skips it.
     */
    internal val isEmpty: Boolean
        get() = code.isNullOrBlank() &&
            message.isNullOrBlank() &&
            summary.isNullOrBlank()
}
