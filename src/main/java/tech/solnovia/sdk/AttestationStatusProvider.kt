/*
 * Fetches a Play Integrity token for this device, using a nonce built from a table string plus the
 * device id, and caches the outcome. getPlayIntegrityApiToken makes up to two attempts, blocking
 * each for at most ten seconds, and returns the first token it gets. If no attempt yields a token,
 * the last error message, or a fallback table string, is cached and returned in the token's place.
 * Any later call then returns that cached value without asking again.
 */
package tech.solnovia.sdk

import android.content.Context
import android.util.Base64

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.TimeoutCancellationException

import app.strings.StringTable

import tech.solnovia.AtomicReference

import logging.LoggerHolder

internal class AttestationStatusProvider(
    private val context: Context,
    deviceIdProvider: () -> String
) {
    companion object : LoggerHolder() {

        private const val SAFETYNET_PROVIDER_TIMEOUT = 10000L

        private const val DEFAULT_MAX_ATTEMPTS = 2
    }

    /**
     * Holds either the token or the final error message, and once set it is returned unchanged by
     * later calls.
     */
    private val storedJwsRef = AtomicReference<String?>(null)

    /**
     * Read once at construction, so the provider keeps that id for its whole lifetime.
     */
    private val deviceId = deviceIdProvider()

    internal fun getPlayIntegrityApiToken(): String {
        // With an empty device id, no request is made and nothing is cached.
        if (deviceId.isEmpty()) return StringTable.getString(-10458752516803L)

        storedJwsRef.value?.let { return it }

        // URL-safe Base64 without padding or line wraps, so the nonce is a single line of URL-safe
        // characters.
        val nonce =
            Base64.encodeToString(
                (StringTable.getString(-10463047484099L) + deviceId).toByteArray(Charsets.UTF_8),
                Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE
            )
        var jws: String? = null
        var errorMessage: String? = null

        // Each attempt builds a fresh manager and request, and a timeout leaves errorMessage
        // untouched, so the message from an earlier failed attempt survives.
        repeat(DEFAULT_MAX_ATTEMPTS) {
            try {

                val integrityManager = IntegrityManagerFactory.create(context)

                val integrityTokenRequest: IntegrityTokenRequest =
                    IntegrityTokenRequest.builder()
                        .setNonce(nonce)
                        .build()

                val integrityTokenResponse: Task<IntegrityTokenResponse> =
                    integrityManager.requestIntegrityToken(integrityTokenRequest)

                // Blocks the calling thread for up to SAFETYNET_PROVIDER_TIMEOUT milliseconds, and
                // a wait that runs out throws TimeoutException, which is caught below.
                val token = Tasks.await(
                    integrityTokenResponse,
                    SAFETYNET_PROVIDER_TIMEOUT,
                    TimeUnit.MILLISECONDS
                ).token()

                jws = token

                logger.a(StringTable.getString(-10858184475331L))
            } catch (e: Throwable) {
                when (e) {
                    is TimeoutCancellationException,
                    is TimeoutException -> {
                        // timed out: token stays null, next attempt follows
                    }
                    is ExecutionException -> {
                        logger.i(StringTable.getString(-11017098265283L), e)

                        val cause = e.cause

                        // Prefers the cause's message, falling back to the wrapper's own message
                        // and then to a table string.
                        errorMessage =
                            if (cause == null || cause.message == null) {
                                e.message ?: StringTable.getString(-11107292578499L)
                            } else {
                                cause.message
                            }
                    }
                    else -> {
                        logger.i(StringTable.getString(-11184601989827L), e)
                        errorMessage = e.message ?: StringTable.getString(-11369285583555L)
                    }
                }
            }

            // This return leaves getPlayIntegrityApiToken itself, not just the repeat lambda, so
            // any remaining attempt is skipped.
            jws?.let {
                storedJwsRef.value = it
                return it
            }
        }

        // Reached only when both attempts failed, and if every failure was a timeout, errorMessage
        // is null and the fallback is used.
        val errorMessageNotNull = errorMessage ?: StringTable.getString(-11446594994883L)
        storedJwsRef.value = errorMessageNotNull

        return errorMessageNotNull
    }
}
