/*
 * Adds an X-Auth-Token header to each outgoing OkHttp request. It blocks the interceptor's thread
 * while it fetches the current session silently from IAccount. When no session is returned, the
 * request goes out unchanged.
 */
package com.cylanix.core.libs.wallet.network

import com.cylanix.core.libs.account.contract.IAccount
import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.coremodules.ioc.ICoreIoC
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val coreIoC: ICoreIoC) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        runBlocking {
            // This is resolved on every request. If IAccount is not registered, the call fails
            // with an exception.
            val account = coreIoC.resolve(IAccount::class.java)
                ?: throw IllegalArgumentException("Please ensure that IAccount is registered on CoreIoC")

            // The silent hint may yield null. The code below treats null as "send without auth".
            val session = account.getSessionAsync(SessionHint.Silent).await()

            if (session != null) {
                val authenticatedRequest =
                    chain.request()
                        .newBuilder()
                        .header("X-Auth-Token", session.token)
                        .build()
                return@runBlocking chain.proceed(authenticatedRequest)
            }

            // This is the unauthenticated path: the original request is sent untouched.
            return@runBlocking chain.proceed(chain.request())
        }
}
