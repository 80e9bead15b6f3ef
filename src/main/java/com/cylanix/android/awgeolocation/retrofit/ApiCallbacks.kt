package com.cylanix.android.awgeolocation.retrofit

import com.cylanix.android.awgeolocation.events.RequestGeoComplyGeolocation
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.utils.GeoUtilsAuthStatus
import com.cylanix.android.awgeolocation.utils.GeoUtilsAuthStatusChecker
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.android.awsdkutils.eventbus.GenericBase
import com.cylanix.android.realitycheck.api.isSuccessfulWithBody
import com.cylanix.android.realitycheck.api.error.ErrorBody as RealityCheckErrorBody
import com.cylanix.android.realitycheck.api.error.Error
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

/** The backend's error in a failed response, read as reality check reads it. */
data class ErrorBody(val error: Error?) {
    companion object {
        /** Null for a body without a usable error, or one that is not JSON. */
        @JvmStatic
        fun parse(errorBodyString: String?): ErrorBody? = try {
            GsonProvider.errorGsonInstance.fromJson(errorBodyString, ErrorBody::class.java)
        } catch (exception: Exception) {
            null
        }
    }
}

internal class ErrorBodyParser : JsonDeserializer<ErrorBody> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ErrorBody? =
        RealityCheckErrorBody.parse(json?.toString())?.getError()?.let { ErrorBody(it) }
}

/** A call came back 2xx with a body of type [T]; subscribers pick it by [clazz]. */
class OnSuccessfulResponse<T>(
    val body: T,
    val requestFlowIdentifier: FlowIdentifier,
    clazz: Class<T>,
    val requestTag: Any? = null,
    val geoComplyRequestData: RequestGeoComplyGeolocation? = null,
) : GenericBase<T>(clazz)

/** A call of a [T] failed: an error status, or no response at all. */
class OnFailedResponse<T>(
    val errorBody: ErrorBody?,
    val httpErrorCode: Int?,
    val exception: Throwable?,
    val authStatus: GeoUtilsAuthStatus?,
    val requestTag: Any?,
    val canRetry: Boolean = false,
    flowIdentifier: FlowIdentifier,
    clazz: Class<T>,
    val geoComplyRequestData: RequestGeoComplyGeolocation? = null,
) : GenericBase<T>(clazz) {
    val requestFlowIdentifier: FlowIdentifier = flowIdentifier

    /** No response came: the connection failed. */
    val isConnectionException: Boolean
        get() = exception is IOException
}

/**
 * Posts the outcome of a call on the bus: [OnSuccessfulResponse] or [OnFailedResponse], both
 * tagged with [tag], the GeoComply request they belong to and the flow.
 */
open class PlainAPICallback<T>(
    internal val bus: EventBus,
    internal val tag: Any?,
    internal val geoComplyRequestData: RequestGeoComplyGeolocation?,
    private val authChecker: GeoUtilsAuthStatusChecker,
    internal val flowIdentifier: FlowIdentifier,
    internal val clazz: Class<T>,
) : Callback<T> {

    final override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessfulWithBody()) {
            bus.post(OnSuccessfulResponse(response.body()!!, flowIdentifier, clazz, tag, geoComplyRequestData))
        } else {
            processFailureResponse(
                call,
                response.code(),
                authChecker.checkResponseAuthStatus(response.raw()),
                ErrorBody.parse(response.errorBody()?.string()),
                null
            )
        }
    }

    final override fun onFailure(call: Call<T>, t: Throwable) {
        processFailureResponse(call, null, null, null, t)
    }

    internal open fun processFailureResponse(
        call: Call<T>?,
        statusCode: Int?,
        status: GeoUtilsAuthStatus?,
        body: ErrorBody?,
        t: Throwable?
    ) {
        bus.post(OnFailedResponse(body, statusCode, t, status, tag, false, flowIdentifier, clazz, geoComplyRequestData))
    }
}

/** When a failed call may be tried again, how often, and after how long. */
interface RetryPolicy {
    val maxRetryCount: Int
    fun canRetry(statusCode: Int?, errorCode: String?, t: Throwable?): Boolean
    fun delayForAttemptNumber(attempt: Int): Long
}

/** Retries lost connections and server errors (5xx) up to three times, waiting longer each time. */
data class DefaultRetryPolicy(
    override val maxRetryCount: Int = 3,
    private val baseDelayMillis: Long = 500L,
) : RetryPolicy {
    override fun canRetry(statusCode: Int?, errorCode: String?, t: Throwable?) =
        t is IOException || (statusCode != null && statusCode >= 500)

    override fun delayForAttemptNumber(attempt: Int) = baseDelayMillis * attempt
}
