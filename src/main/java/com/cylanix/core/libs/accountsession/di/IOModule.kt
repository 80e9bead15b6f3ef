/*
 * Dagger module that builds the library's IO-facing objects: the factory for the UI session use
 * case, the shared OkHttpClient and the persistent session data source. Each provider is
 * library-scoped, so one instance is shared within that scope. Dependencies arrive through
 * injection, and named qualifiers tell the coroutine scopes and the interceptors apart.
 */
package com.cylanix.core.libs.accountsession.di

import com.cylanix.core.libs.accountsession.corewebview.AccountSessionCoreWebViewPlugin
import com.cylanix.core.libs.accountsession.corewebview.ICoreWebViewFactory
import com.cylanix.core.libs.accountsession.keychain.CipherProvider
import com.cylanix.core.libs.accountsession.keychain.ICryptographer
import com.cylanix.core.libs.accountsession.keychain.IKeyProvider
import com.cylanix.core.libs.accountsession.store.datasource.ISessionDataSource
import com.cylanix.core.libs.accountsession.store.datasource.PersistentSessionDataSource
import com.cylanix.core.libs.accountsession.usecase.GetSessionWithUIUseCaseFactory
import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase
import com.cylanix.core.libs.accountsession.usecase.factory.IGetSessionWithUIUseCaseFactory
import com.cylanix.coremodules.ioc.ICoreIoC
import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module
internal class IOModule {

    @LibraryScope
    @Provides
    fun provideGetSessionWithUIUseCaseFactory(
        coreIoC: ICoreIoC,
        @Named("IO_COROUTINE_SCOPE") coroutineScope: CoroutineScope,
        coreWebViewFactory: ICoreWebViewFactory,
        logEventUseCase: LogEventUseCase,
        accountSessionCoreWebViewPlugin: AccountSessionCoreWebViewPlugin
    ): IGetSessionWithUIUseCaseFactory {
        return GetSessionWithUIUseCaseFactory(
            coreIoC,
            coroutineScope,
            coreWebViewFactory,
            logEventUseCase,
            accountSessionCoreWebViewPlugin
        )
    }

    /**
     * OkHttp runs application interceptors in the order they are added, so a request passes basic
     * auth, then deltaT, then logging, then CorePx. The logger therefore sees a request after the
     * first two have handled it, but before CorePx does.
     */
    @LibraryScope
    @Provides
    fun provideOkHttpClient(
        @Named("BASIC_AUTH_INTERCEPTOR") basicAuthInterceptor: Interceptor,
        @Named("DELTA_T_INTERCEPTOR") deltaTInterceptor: Interceptor,
        @Named("CORE_PX_INTERCEPTOR") corePxInterceptor: Interceptor,
        @Named("LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(basicAuthInterceptor)
        .addInterceptor(deltaTInterceptor)
        .addInterceptor(loggingInterceptor)
        .addInterceptor(corePxInterceptor)
        .build()

    /**
     * Qualified by name, so injection sites must ask for PERSISTENT_SESSION_DATA_SOURCE to receive
     * this instance.
     */
    @LibraryScope
    @Provides
    @Named("PERSISTENT_SESSION_DATA_SOURCE")
    fun providesPersistentSessionStore(
        coreIoC: ICoreIoC,
        cryptographer: ICryptographer,
        keyProvider: IKeyProvider,
        cipherProvider: CipherProvider
    ): ISessionDataSource {
        return PersistentSessionDataSource(
            coreIoC,
            cryptographer,
            keyProvider,
            cipherProvider
        )
    }
}
