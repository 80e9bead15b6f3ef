/*
 * Builds a new GetSessionWithUIUseCase on each create call from the IoC container, coroutine
 * scope, web view factory, logger and web view plugin held here. Callers receive it through the
 * IGetSessionWithUIUseCaseFactory interface as an IReadOnlySessionStore.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountsession.corewebview.AccountSessionCoreWebViewPlugin
import com.cylanix.core.libs.accountsession.corewebview.ICoreWebViewFactory
import com.cylanix.core.libs.accountsession.store.IReadOnlySessionStore
import com.cylanix.core.libs.accountsession.usecase.factory.IGetSessionWithUIUseCaseFactory
import com.cylanix.coremodules.ioc.ICoreIoC
import kotlinx.coroutines.CoroutineScope

internal class GetSessionWithUIUseCaseFactory(
    private val coreIoC: ICoreIoC,
    private val coroutineScope: CoroutineScope,
    private val coreWebViewFactory: ICoreWebViewFactory,
    private val logEventUseCase: LogEventUseCase,
    private val accountSessionCoreWebViewPlugin: AccountSessionCoreWebViewPlugin
) :
    IGetSessionWithUIUseCaseFactory {
    /**
     * Returns a new instance per call; no instance is cached or shared between callers.
     */
    override fun create(): IReadOnlySessionStore = GetSessionWithUIUseCase(
        coreIoC,
        coroutineScope,
        coreWebViewFactory,
        logEventUseCase,
        accountSessionCoreWebViewPlugin
    )
}
