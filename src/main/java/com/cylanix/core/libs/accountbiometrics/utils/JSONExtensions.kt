/*
 * Runs operation on the receiver; a null receiver or any exception gives null.
 */
package com.cylanix.core.libs.accountbiometrics.utils

import org.json.JSONObject

internal fun <T> JSONObject?.optional(operation: JSONObject.() -> T?): T? =
    runCatching { this!!.operation() }.getOrNull()
