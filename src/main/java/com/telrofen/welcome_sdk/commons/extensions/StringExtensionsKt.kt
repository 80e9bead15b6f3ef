package com.telrofen.welcome_sdk.commons.extensions

inline fun String?.ifNotBlank(action: (String) -> Unit) =
    takeIf { !it.isNullOrBlank() }?.let(action)

fun String.hexToBytes(): ByteArray = chunked(2)
    .map { it.toInt(16).toByte() }
    .toByteArray()
