package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException

/** Fails a request at once when the device has no network. */
class ConnectivityInterceptor(private val application: Application) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isConnected(application)) {
            throw NoConnectivityException()
        }
        return chain.proceed(chain.request())
    }

    companion object {
        @JvmStatic
        fun isConnected(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            @Suppress("DEPRECATION")
            return manager.activeNetworkInfo?.isConnected == true
        }
    }
}
