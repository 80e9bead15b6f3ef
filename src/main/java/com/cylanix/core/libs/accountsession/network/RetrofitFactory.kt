/*
 * Holds the lazily built OkHttpClient and resolves the API identities from the IoC container on
 * first use.
 */
package com.cylanix.core.libs.accountsession.network

import com.cylanix.core.libs.apiidentities.contract.ICoreApiIdentities
import com.cylanix.coremodules.ioc.ICoreIoC
import dagger.Lazy
import okhttp3.OkHttpClient

class RetrofitFactory(
    @JvmField val okHttpClient: Lazy<OkHttpClient>,
    private val coreIoC: ICoreIoC
) {
    /**
     * Resolved once under Kotlin's lazy; an unregistered identity throws IllegalArgumentException
     * with this message.
     */
    val coreApiIdentities: ICoreApiIdentities by lazy {
        requireNotNull(coreIoC.resolve(ICoreApiIdentities::class.java)) { "Make sure to initialize ICoreApiIdentities" }
    }
}
