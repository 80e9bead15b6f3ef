/*
 * Typed lookups that return null when the key is absent or holds a value of another type.
 */
package com.cylanix.lib.corewebview.react

internal fun Map<String, Any>.getStringFromKey(key: String): String? {
    return (this[key]) as? String
}

internal fun Map<String, Any>.getBooleanFromKey(key: String): Boolean? {
    return this[key] as? Boolean
}
