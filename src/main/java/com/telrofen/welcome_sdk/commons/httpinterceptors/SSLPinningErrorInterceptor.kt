package com.telrofen.welcome_sdk.commons.httpinterceptors

import okhttp3.Interceptor
import okhttp3.Response
import javax.net.ssl.SSLPeerUnverifiedException

/** Reports a pinning failure as its own error, so callers can tell it from other I/O errors. */
class SSLPinningErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        try {
            chain.proceed(chain.request())
        } catch (e: SSLPeerUnverifiedException) {
            throw SSLPinningException(e)
        }

    class SSLPinningException(cause: Throwable) : java.io.IOException(cause)
}
