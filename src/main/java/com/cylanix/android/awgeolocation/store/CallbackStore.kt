package com.cylanix.android.awgeolocation.store

import com.cylanix.android.awgeolocation.IAWGeolocationCallback
import com.cylanix.android.awgeolocation.IAWWrappedGeolocationCallback
import com.cylanix.android.awgeolocation.callbackdata.GeolocationError
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IAttributeProvider
import com.cylanix.android.awgeolocation.logging.ILogHandler
import com.cylanix.android.awgeolocation.logging.LogLevel

/**
 * Wraps the app's callback so that each failure is also logged with the flow it belongs to.
 */
internal class CallbackStore(private val logHandler: ILogHandler) : ICallbackStore {
    @Volatile
    private var wrapped: IAWWrappedGeolocationCallback? = null

    override fun getCallback(): IAWWrappedGeolocationCallback? = wrapped

    override fun setCallback(callback: IAWGeolocationCallback) {
        wrapped = object : IAWWrappedGeolocationCallback, IAWGeolocationCallback by callback {
            override fun locationFailureWithFlowIdentifier(
                region: String?,
                product: String?,
                error: GeolocationError,
                flowIdentifier: FlowIdentifier
            ) {
                logHandler.log(
                    "LocationFailure", LogLevel.ERROR,
                    listOf(flowIdentifier, IAttributeProvider { mapOf("region" to region, "product" to product, "error" to error.toString(), "errorCode" to error.code) })
                )
                callback.locationFailure(region, product, error)
            }
        }
    }
}
