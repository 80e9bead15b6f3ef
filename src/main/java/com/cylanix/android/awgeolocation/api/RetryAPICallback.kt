/*
 * Extends PlainAPICallback so that failed requests are sent again under a retry policy, with an
 * attempt counter owned by each callback. On failure, the policy decides whether the error can be
 * retried and the counter decides whether attempts remain. If both allow it, a clone of the call
 * is enqueued again with this same callback, after the policy's delay for the new attempt number.
 * Otherwise, or when no call is available, an OnFailedResponse is posted to the bus. Because the
 * same instance handles every retry, its counter adds up across all attempts of one request.
 */
package com.cylanix.android.awgeolocation.api

import androidx.annotation.Keep
import com.cylanix.android.awgeolocation.events.RequestGeoComplyGeolocation
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.retrofit.DefaultRetryPolicy
import com.cylanix.android.awgeolocation.retrofit.ErrorBody
import com.cylanix.android.awgeolocation.retrofit.OnFailedResponse
import com.cylanix.android.awgeolocation.retrofit.PlainAPICallback
import com.cylanix.android.awgeolocation.retrofit.RetryPolicy
import com.cylanix.android.awgeolocation.utils.GeoUtilsAuthStatus
import com.cylanix.android.awgeolocation.utils.GeoUtilsAuthStatusChecker
import com.cylanix.android.awgeolocation.utils.GeoUtilsRetryCounter
import com.cylanix.android.awsdkutils.eventbus.EventBus
import retrofit2.Call

/**
 * An implementation of PlainAPICallback that also takes in a retry policy and retry counter to handle
 * and retry failed requests.
 */
@Keep
class RetryAPICallback<T>(
    private val retryPolicy: RetryPolicy,
    private val retryCounter: GeoUtilsRetryCounter,
    bus: EventBus,
    tag: Any? = null,
    geoComplyRequestData: RequestGeoComplyGeolocation? = null,
    authChecker: GeoUtilsAuthStatusChecker,
    flowIdentifier: FlowIdentifier,
    clazz: Class<T>
) : PlainAPICallback<T>(bus, tag, geoComplyRequestData, authChecker, flowIdentifier, clazz) {

    /**
     * create takes the response class from the reified type parameter and builds the auth checker
     * from the bus. Callers therefore pass only the bus, the flow and an optional tag or GeoComply
     * data.
     */
    @Keep
    companion object {
        /**
         * Factory method for creating an instance of RetryAPICallback.
         * If no retry policy and retry counter is provided, the RetryAPICallback will use the
         * default retry policy and retry counter.
         */
        @JvmStatic
        @Keep
        inline fun <reified B : Any> create(
            bus: EventBus,
            tag: Any? = null,
            geoComplyRequestData: RequestGeoComplyGeolocation? = null,
            flowIdentifier: FlowIdentifier,
            retryPolicy: RetryPolicy = DefaultRetryPolicy(),
            retryCounter: GeoUtilsRetryCounter = GeoUtilsRetryCounter()
        ): RetryAPICallback<B> =
            RetryAPICallback(
                retryPolicy,
                retryCounter,
                bus,
                tag,
                geoComplyRequestData,
                GeoUtilsAuthStatusChecker.create(bus),
                flowIdentifier,
                B::class.java
            )
    }

    internal override fun processFailureResponse(
        call: Call<T>?,
        statusCode: Int?,
        status: GeoUtilsAuthStatus?,
        body: ErrorBody?,
        t: Throwable?
    ) {
        // This is the policy's verdict, based on status code, error code and throwable. It alone
        // becomes the canRetry flag of a posted failure, even when the counter is what stopped the
        // retry.
        val statusCodeIsValid = retryPolicy.canRetry(statusCode, body?.error?.code, t)
        // Checked against the policy's maximum before this retry is counted, because retry()
        // increments the counter only afterwards.
        val retryGuard = retryCounter.canRetry(retryPolicy.maxRetryCount)

        call?.let {
            if (!retryGuard || !statusCodeIsValid) {
                return bus.post(
                    OnFailedResponse(
                        body, statusCode, t, status, tag,
                        canRetry = statusCodeIsValid, flowIdentifier = flowIdentifier, clazz = clazz
                    )
                )
            }

            // A Retrofit Call can be executed only once, so a clone is enqueued instead of the
            // original.
            retry(call.clone())
        } ?: run {
            // With no call there is nothing to send again, so the failure is posted even when the
            // policy and the counter would allow a retry.
            bus.post(
                OnFailedResponse(
                    body, statusCode, t, status, tag,
                    canRetry = statusCodeIsValid, flowIdentifier = flowIdentifier, clazz = clazz
                )
            )
        }
    }

    override fun toString(): String {
        return "RetryAPICallback<${clazz.simpleName}>" +
                "(retryPolicy=$retryPolicy, retryCounter=$retryCounter, tag=$tag)"
    }

    /**
     * The counter is incremented before attempt() is read, so the delay is looked up for the
     * attempt about to run.
     */
    internal fun retry(call: Call<T>) {
        retryCounter.inc()
        call.enqueueAfter(this, retryPolicy.delayForAttemptNumber(retryCounter.attempt()))
    }

    /**
     * Equality adds the policy and the counter to the base class's check, in step with hashCode
     * below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as RetryAPICallback<*>

        if (retryPolicy != other.retryPolicy) return false
        if (retryCounter != other.retryCounter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + retryPolicy.hashCode()
        result = 31 * result + retryCounter.hashCode()
        return result
    }
}
