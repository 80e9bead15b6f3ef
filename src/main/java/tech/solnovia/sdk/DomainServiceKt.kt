/*
 * Recognises SSL handshake and unknown-host failures, as reported on Android, Darwin and Windows,
 * by matching substrings of the exception message. It also recognises Ktor server-response errors
 * by type. Each message check returns false for a null receiver or a null message.
 */
@file:JvmName("DomainServiceKt")

package tech.solnovia.sdk

fun Throwable?.isAndroidSSLHandshakeException(): Boolean {
    return this?.message?.contains("ALERT_HANDSHAKE_FAILURE") == true
}

fun Throwable?.isAndroidUnknownHostException(): Boolean {
    return this?.message?.contains("Unable to resolve host") == true
}

fun Throwable?.isDarwinSSLHandshakeException(): Boolean {
    return this?.message?.let {
        // Both the NSURLErrorDomain marker and the specific code must appear in the same message.
        it.contains("Domain=NSURLErrorDomain") and it.contains("Code=-1200")
    } == true
}

fun Throwable?.isDarwinHostUnknownException(): Boolean {
    return this?.message?.let {
        it.contains("Domain=NSURLErrorDomain") and it.contains("Code=-1003")
    } == true
}

fun Throwable?.isWindowsSSLHandshakeException(): Boolean {
    return this?.message?.contains("SSL peer certificate or SSH remote key was not OK") == true
}

fun Throwable?.isWindowsHostUnknownException(): Boolean {
    return this?.message?.contains("Couldn't resolve host name") == true
}

/**
 * A match on any one of the six platform checks is enough; `or` evaluates all six without
 * short-circuiting.
 */
fun Throwable?.isHostRelatedException(): Boolean {
    return isDarwinSSLHandshakeException() or isDarwinHostUnknownException() or
            isAndroidSSLHandshakeException() or isAndroidUnknownHostException() or
            isWindowsSSLHandshakeException() or isWindowsHostUnknownException()
}

/** A 5xx answer (or a 429, which the response validator reports the same way). */
fun Throwable?.isHttpServerError(): Boolean = this is io.ktor.client.plugins.ServerResponseException
