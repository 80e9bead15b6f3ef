package com.cylanix.core.libs.accountprove.utils

import org.json.JSONObject

/**
 * Returns the value of this jsonobject given an operation.
 * If the operation fails null is returned.
 */
fun <T> JSONObject.optional(operation: JSONObject.() -> T): T? = runCatching(operation).getOrNull()
