/*
 * Builds the wallet's object graph lazily as a process-wide singleton. The Wallet pulls in the
 * presenter, the balance use case, the link handler and two coroutine scopes. The use case reaches
 * the network through RetrofitFactory, which receives the OkHttp client only as a lambda. ICorePx
 * must be registered in coreIoC before that client is first built.
 */
package com.cylanix.core.libs.wallet.di

import com.cylanix.android.awwebview.links.AWWebViewLinkHandler
import com.cylanix.core.libs.wallet.Wallet
import com.cylanix.core.libs.wallet.network.AuthInterceptor
import com.cylanix.core.libs.wallet.network.BasicAuthInterceptor
import com.cylanix.core.libs.wallet.network.RetrofitFactory
import com.cylanix.core.libs.wallet.presenter.ContentFactory
import com.cylanix.core.libs.wallet.presenter.IContentFactory
import com.cylanix.core.libs.wallet.presenter.IWalletPresenter
import com.cylanix.core.libs.wallet.presenter.WalletPresenter
import com.cylanix.core.libs.wallet.usecase.GetBalanceUseCase
import com.cylanix.core.libs.wallet.usecase.IGetBalanceUseCase
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.px.contract.ICorePx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import okhttp3.Interceptor
import okhttp3.OkHttpClient

object DependencyProvider {

    val coreIoC: ICoreIoC by lazy { CoreIoC.getInstance() }

    /**
     * Each lazy value is computed once, on first access, under the default synchronized mode;
     * reading wallet first also creates the presenter, the use case and both scopes.
     */
    internal val wallet: Wallet by lazy {
        Wallet(
            coreIoC,
            walletPresenter,
            AWWebViewLinkHandler.getInstance(),
            getBalanceUseCase,
            mainCoroutineScope,
            ioCoroutineScope
        )
    }

    internal val walletPresenter: IWalletPresenter by lazy {
        WalletPresenter(coreIoC, contentFactory)
    }

    internal val getBalanceUseCase: IGetBalanceUseCase by lazy {
        GetBalanceUseCase(retrofitFactory)
    }

    // Internal dependencies
    private val corePxInterceptor: Interceptor by lazy {
        // Evaluated when the client is first built; if resolve yields null, that access throws
        // instead of building a client without this interceptor.
        coreIoC.resolve(ICorePx::class.java)?.pxInterceptor
            ?: throw IllegalArgumentException("Make sure to initialize ICorePx")
    }

    private val basicAuthInterceptor: BasicAuthInterceptor by lazy {
        BasicAuthInterceptor(coreIoC)
    }

    private val authInterceptor: AuthInterceptor by lazy {
        AuthInterceptor(coreIoC)
    }

    private val okhttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()

        // Interceptors run in the order they are added: basic auth, then auth, then the px
        // interceptor.
        builder
            .addInterceptor(basicAuthInterceptor)
            .addInterceptor(authInterceptor)
            .addInterceptor(corePxInterceptor)
            .build()
    }

    private val retrofitFactory: RetrofitFactory by lazy {
        // Passing a lambda defers building the client, and resolving ICorePx, until
        // RetrofitFactory invokes it.
        RetrofitFactory(coreIoC, { okhttpClient })
    }

    private val contentFactory: IContentFactory by lazy {
        ContentFactory(
            coreIoC,
            ioCoroutineScope
        )
    }

    // A new scope is created on every access
    private val ioCoroutineScope: CoroutineScope
        get() = CoroutineScope(Dispatchers.IO)

    /**
     * Each access creates a new scope with its own Job, so no scope handed out here is shared with
     * another.
     */
    private val mainCoroutineScope: CoroutineScope
        get() = CoroutineScope(Dispatchers.Main)
}
