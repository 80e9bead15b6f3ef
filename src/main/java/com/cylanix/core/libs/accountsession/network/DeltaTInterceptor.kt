package com.cylanix.core.libs.accountsession.network

import com.cylanix.core.libs.accountsession.deltat.IDeltaTStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Keeps the server clock offset current from each response's Date header.
 */
internal class DeltaTInterceptor(private val deltaTStore: IDeltaTStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        response.header("Date")?.let { deltaTStore.update(it) }
        return response
    }
}
