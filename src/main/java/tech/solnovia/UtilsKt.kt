/*
 * Small shared helpers for fixed directory and log names, random IDs, wall-clock time and an
 * Android PendingIntent flag.
 */
@file:JvmName("UtilsKt")

package tech.solnovia

import java.util.UUID

fun getCacheDirectory(appName: String): String {
    return ""
}

fun getConfigDirectory(appName: String): String {
    return ""
}

fun getLogFullFileName(appName: String, fileName: String): String {
    return fileName
}

/**
 * Returns the receiver itself, so calls to it change nothing.
 */
fun <T> T.freeze(): T = this

fun readTextFromFile(fileName: String) : String? {
    TODO("Not yet implemented")
}

fun uuid() = UUID.randomUUID().toString()

/**
 * Milliseconds since the Unix epoch from the wall clock, so it can jump when system time changes.
 */
fun getCurrentTimestamp(): Long = System.currentTimeMillis()

fun writeTextIntoFile(fileName: String, text: String) {
    TODO("Not yet implemented")
}

/** PendingIntent.FLAG_MUTABLE where the platform asks for an explicit mutability flag (API 31+), else 0. */
val pendingIntentMutableFlagOrZero: Int
    get() = if (android.os.Build.VERSION.SDK_INT >= 31) android.app.PendingIntent.FLAG_MUTABLE else 0
