package com.cylanix.android.awsdkutils.arch.utils

import java.util.Date

/**
 * Null gives false. The comparison is strict, so an equal date is not in the future.
 */
fun Date?.isInTheFuture(date: Date = Date()) = this?.after(date) ?: false
/**
 * Null counts as invalid and gives true.
 */
fun Date?.isInvalidOrInThePast() = this?.before(Date()) ?: true
fun String?.isNotNullOrBlank() = this?.isNotBlank() ?: false

/** True when the string contains any of [parts]. */
fun String.contains(parts: Array<String>) = parts.any { contains(it) }
