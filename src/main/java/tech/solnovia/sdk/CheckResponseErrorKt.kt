/*
 * Adds a reason property that returns the error's description unchanged.
 */
@file:JvmName("CheckResponseErrorKt")

package tech.solnovia.sdk

val CheckResponseError.reason: String
    get() { return this.description }
