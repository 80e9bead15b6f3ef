/*
 * Wraps one request ID string so it prints as the bare ID.
 */
package com.cylanix.android.awgeolocation.xpoint

internal data class XpointRequestUUID(val value: String) {
    /**
     * Replaces the data-class default form, XpointRequestUUID(value=...), so logs show just the
     * ID.
     */
    override fun toString(): String = value
}
