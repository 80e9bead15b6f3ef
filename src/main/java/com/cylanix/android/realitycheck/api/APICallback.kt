/*
 * Turns the result of a Retrofit call for a RealityCheckDoc into bus events. A successful response
 * with a body becomes a RealityCheckSuccess, and every other outcome, whether a transport failure
 * or an error response, becomes a RealityCheckFailure. Both Retrofit entry points are final and
 * route into two open hooks, so subclasses change handling only by overriding those hooks. The
 * firstRequestAfterLogin flag is carried into each posted event.
 */
package com.cylanix.android.realitycheck.api

import androidx.annotation.Keep
import com.cylanix.android.awsdkutils.arch.crash.CrashLogger
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.android.realitycheck.api.error.ErrorBody
import com.cylanix.android.realitycheck.usecase.RealityCheckDoc
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Keep
open class APICallback(
    private val bus: EventBus,
    private val authStatusChecker: IAuthStatusChecker,
    private val firstRequestAfterLogin: Boolean
) : Callback<RealityCheckDoc> {

    private val TAG = "Api Response"

    /** Called when an unexpected occurrence interrupted the request or the processing of the response. */
    final override fun onFailure(call: Call<RealityCheckDoc>?, t: Throwable?) {
        processFailureResponse(call, exception = t)
    }

    /** Called when the request made it all the way to the server and a response was received. */
    final override fun onResponse(call: Call<RealityCheckDoc>?, response: Response<RealityCheckDoc>?) {
        // A null response, an unsuccessful code, or a successful code with a null body all fall to
        // the else branch, because the == true comparison sends null there too.
        when {
            response?.isSuccessfulWithBody() == true -> {
                // The not-null assertion holds because the branch condition already checked that
                // body() is not null.
                val doc = response.body()!!
                processSuccessfulResponse(doc)
            }
            else -> {
                // The error branch fills in the HTTP code, the auth status read from the raw
                // OkHttp response, and the parsed error body, while the exception stays null.
                val errorBody = ErrorBody.parse(response?.errorBody()?.string())
                val authStatus = authStatusChecker.checkResponseAuthStatus(response?.raw())
                processFailureResponse(call, response?.code(), authStatus, errorBody)
            }
        }
    }

    open fun processSuccessfulResponse(doc: RealityCheckDoc) {
        bus.post(RealityCheckSuccess(doc, firstRequestAfterLogin))
        CrashLogger.get().log(TAG, "Successful response for FDRealityCheckDoc firstRequestAfterLogin")

    }

    open fun processFailureResponse(
        call: Call<RealityCheckDoc>?,
        httpCode: Int? = null,
        authStatus: AuthStatus? = null,
        errorBody: ErrorBody? = null,
        exception: Throwable? = null
    ) {
        bus.post(RealityCheckFailure(httpCode, authStatus, errorBody, exception))
        CrashLogger.get().log(TAG, "Unsuccessful response for FDRealityCheckDoc $firstRequestAfterLogin")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality uses the three constructor values, and the javaClass check keeps a subclass
        // instance from equaling a base instance.
        if (javaClass != other?.javaClass) return false

        other as APICallback

        if (bus != other.bus) return false
        if (authStatusChecker != other.authStatusChecker) return false
        if (firstRequestAfterLogin != other.firstRequestAfterLogin) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bus.hashCode()
        result = 31 * result + authStatusChecker.hashCode()
        result = 31 * result + firstRequestAfterLogin.hashCode()
        return result
    }

    override fun toString(): String {
        return "APICallback(bus=$bus, authStatusChecker=$authStatusChecker, firstRequestAfterLogin=$firstRequestAfterLogin)"
    }

}
