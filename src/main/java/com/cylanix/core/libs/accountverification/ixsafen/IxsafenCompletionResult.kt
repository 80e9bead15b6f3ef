/*
 * Describes how an ID scan ended and turns it into the JSON string that completes the promise. An
 * error becomes {"failure":{"type":"USER_EXIT","message":"..."}} and a completed scan becomes
 * {"result":{"document":"NATIONAL_IDENTITY_CARD"}}, using each enum's value string.
 */
package com.cylanix.core.libs.accountverification.ixsafen

import org.json.JSONObject

sealed interface IxsafenCompletionResult {

    fun toJson(): String

    data class Error(
        val result: IxsafenIDScanFailureResult,
        val message: String
    ): IxsafenCompletionResult {
        override fun toJson(): String {
            return JSONObject(mapOf(
                "failure" to mapOf(
                    "type" to result.value,
                    "message" to message
                )
            )).toString()
        }
    }

    data class Completed(
        val documentType: IxsafenDocumentType
    ): IxsafenCompletionResult {
        override fun toJson(): String {
            return JSONObject(mapOf("result" to mapOf("document" to documentType.value))).toString()
        }
    }
}
