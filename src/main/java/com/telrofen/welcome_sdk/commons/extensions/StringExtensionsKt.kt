/*
 * Provides string helpers for blank checks, hex parsing and Base64 in both directions.
 */
package com.telrofen.welcome_sdk.commons.extensions

/**
 * The action runs only when the string is non-null and has non-whitespace text.
 */
inline fun String?.ifNotBlank(action: (String) -> Unit) =
    takeIf { !it.isNullOrBlank() }?.let(action)

/**
 * Each pair of characters is parsed as base 16, so "ff" gives -1. An odd length leaves a one-digit
 * last byte, and non-hex text throws NumberFormatException.
 */
fun String.hexToBytes(): ByteArray = chunked(2)
    .map { it.toInt(16).toByte() }
    .toByteArray()

/**
 * Invalid Base64 makes decode throw IllegalArgumentException.
 */
fun String.toDecodedBytes(): ByteArray = android.util.Base64.decode(this, android.util.Base64.NO_WRAP)

/**
 * NO_WRAP leaves out line breaks.
 */
fun ByteArray.toEncodedString(): String = android.util.Base64.encodeToString(this, android.util.Base64.NO_WRAP)
