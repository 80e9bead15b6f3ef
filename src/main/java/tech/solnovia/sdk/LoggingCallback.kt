/*
 * Forwards Kermit log entries as plain text to a string callback supplied by the host.
 */
package tech.solnovia.sdk

import co.touchlab.kermit.Severity

import co.touchlab.kermit.LogWriter

class LoggingCallback internal constructor(
    private val callback: (String) -> Unit
)
    : LogWriter() {
    override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
        // Severity and tag are dropped, and a stack trace, if present, follows the message on a
        // new line.
        callback(
            throwable?.let {
                (throwable.stackTraceToString()).let { "$message\n$it" }
            } ?: message
        )
    }
}
