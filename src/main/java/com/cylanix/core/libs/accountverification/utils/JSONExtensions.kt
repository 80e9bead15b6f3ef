/*
 * Runs a JSONObject read and returns null instead of throwing on any failure.
 */
package com.cylanix.core.libs.accountverification.utils

import org.json.JSONObject

internal fun <T> JSONObject.optional(operation: JSONObject.() -> T): T? {
    return try {
        this.operation()
    } catch (_: Throwable) {
        null
    }
}
