package com.cylanix.core.libs.wallet.network

import com.cylanix.core.libs.apiidentities.contract.ICoreApiIdentities
import com.cylanix.coremodules.ioc.ICoreIoC
import okhttp3.OkHttpClient

class RetrofitFactory(
    private val coreIoC: ICoreIoC,
    // A closure that retrieves the OkHttpClient we should use
    @JvmField val okHttpClientGetter: () -> OkHttpClient,
) {
    // Resolved from the IoC container on first access
    val coreApiIdentities: ICoreApiIdentities by lazy {
        // Throws on first access, not at construction, if unregistered; a successful result is
        // then reused.
        coreIoC.resolve(ICoreApiIdentities::class.java)
            ?: throw IllegalArgumentException("Make sure to initialize ICoreApiIdentities")
    }
}
