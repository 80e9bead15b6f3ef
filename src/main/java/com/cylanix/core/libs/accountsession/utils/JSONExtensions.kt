/*
 * Null-tolerant JSONObject readers: an absent or JSON-null key gives null, and any read inside
 * optional that throws gives null.
 */
package com.cylanix.core.libs.accountsession.utils

import org.json.JSONObject

internal fun JSONObject.getStringOrNull(key: String): String? {
    return if (isNull(key)) {
        null
    } else {
        getString(key)
    }
}

internal fun <T : Any> JSONObject.optional(operation: JSONObject.() -> T?): T? =
    runCatching { operation() }.getOrNull()
