package com.cylanix.coremodules.px.contract

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

import okhttp3.Interceptor

/**
 * Keeps consumers away from the EvreRen SDK: an OkHttp interceptor, an event stream and async
 * helpers. vid is declared non-null, so an absent visitor ID must come back as a value, while
 * setUserId accepts null. Headers and failure handling return Deferred results that callers await
 * in a coroutine. A non-success status code and its body go to handleFailedRequestAsync, which
 * reports a PxResult.
 */
interface ICorePx {

    /**
     * Represents the EvreRen (PX) Interceptor for OkHttp.
     *
     * This interceptor is used to handle security challenges and validate requests to ensure they
     * are free from anomalies, such as bot-like behavior. It is particularly useful for working
     * with the EvreRen service to protect against malicious activity.
     */
    val pxInterceptor: Interceptor

    /**
     * Flow of events related to the EvreRen (PX) security system.
     *
     * This observable flow of events will emit [Event] objects that provide updates on the security
     * process.
     */
    val events: Flow<Event>

    /**
     * Retrieves the visitor ID.
     *
     * The visitor ID is a unique identifier used to track and verify the identity of a visitor in
     * the EvreRen system. This ID can be used for security purposes to block or challenge specific
     * users based on behavior.
     */
    val vid: String

    /**
     * Generates request headers for the provided URL.
     *
     * This function is used to generate the headers needed to validate a request to a specific URL.
     * These headers are used in the context of security challenges or verification steps, ensuring
     * that the request is properly authenticated.
     *
     * @param url The URL for which to generate request headers.
     * @return A [Deferred] containing a map of the generated headers.
     */
    fun getRequestHeadersAsync(url: String): Deferred<Map<String, String>>

    /**
     * Sets the user identifier for EvreRen tracking.
     *
     * This function is used to associate a unique identifier with the user. This identifier is
     * essential for distinguishing between different users and ensuring the system can track a
     * specific user across multiple requests.
     *
     * @param userId The user identifier to be assigned. This value may be null.
     */
    fun setUserId(
        userId: String?
    )

    /**
     * Handles a failed request and attempts to resolve it by interpreting the provided status code and response body.
     *
     * @param statusCode The status code returned by the request.
     * @param responseBody The body of the request response, useful for understanding the reason for failure.
     * @return A [Deferred] containing a [PxResult] indicating the outcome of handling the failure.
     */
    fun handleFailedRequestAsync(
        statusCode: Int,
        responseBody: String
    ): Deferred<PxResult>
}
