package com.cylanix.android.awsdkutils.arch.utils

/**
 * String helpers over android.util.Base64.
 */
object Base64 {
    /** UTF-8 bytes of [value] in standard Base64, on one line (as an HTTP header needs). */
    fun encodeToString(value: String): String =
        android.util.Base64.encodeToString(value.toByteArray(Charsets.UTF_8), android.util.Base64.NO_WRAP)

    /** Decodes [value] with android.util.Base64 [flags] to a UTF-8 string. */
    fun decodeToString(value: String, flags: Int): String =
        String(android.util.Base64.decode(value, flags), Charsets.UTF_8)
}
