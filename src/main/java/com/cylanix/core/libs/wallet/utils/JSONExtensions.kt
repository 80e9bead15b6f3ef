/*
 * Runs a read on a JSONObject and turns any thrown error into null.
 */
package com.cylanix.core.libs.wallet.utils

import org.json.JSONObject

fun <T> JSONObject.optional(operation: JSONObject.() -> T?): T? {
    return try {
        this.operation()
    } catch (e: Throwable) { null }
}
