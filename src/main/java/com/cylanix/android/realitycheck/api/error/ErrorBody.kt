/*
 * Wraps a parsed list of error entries and picks the first meaningful one.
 */
package com.cylanix.android.realitycheck.api.error

import com.cylanix.android.realitycheck.api.GsonProvider

public data class ErrorBody(
    private val errors: ArrayList<Error>
) {
    public fun getError(): Error? {
        // Returns null when the list is empty or when every entry is empty.
        return errors.firstOrNull {
            !it.isEmpty
        }
    }

    public companion object {
        @JvmStatic
        public fun parse(errorBodyString: String?): ErrorBody? {
            return try {
                return GsonProvider.instance.fromJson(
                    errorBodyString,
                    ErrorBody::class.java
                )
            } catch (exception: Exception) { null }
        }
    }
}
