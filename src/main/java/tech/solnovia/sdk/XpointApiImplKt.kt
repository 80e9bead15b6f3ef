package tech.solnovia.sdk

import com.soywiz.krypto.md5
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode

/**
 * Lowercased first, so "ABC" and "abc" hash alike.
 */
fun getHash(client: String) =
    "HASH_SALT_PLACEHOLDER${client.lowercase()}".encodeToByteArray().md5().hex

val Throwable?.isHTTPConflictError get() = (this as? ResponseException)?.response?.status == HttpStatusCode.Conflict

/**
 * Matched on message text; null or messageless throwables give false.
 */
val Throwable?.isNSURLCancellationException
    get() = this?.message?.let {
        it.contains("Domain=NSURLErrorDomain") && it.contains(
            "cancelled"
        )
    } ?: false

val Throwable?.isNotFoundException get() = (this as? ResponseException)?.response?.status == HttpStatusCode.NotFound

/** The SDK's version, as sent to the log server. */
fun getVersion(): String = unnamed.VersionHolder.version

/** The routing service's answer: the client's configuration, as JSON text. */
internal typealias ResolveRoutedEnvironmentResponse = String
