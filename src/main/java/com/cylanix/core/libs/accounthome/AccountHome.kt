/*
 * Provides a process-wide AccountHome that registers itself in the IoC container as IAccountHome
 * and hands account-settings presentation to a modal presenter. The companion lazily builds that
 * presenter with the shared CoreIoC, a main-thread coroutine scope and a CoreWebView factory, then
 * wires it into the lazily created singleton. initialize registers the instance so that IoC
 * lookups of IAccountHome can find it.
 */
package com.cylanix.core.libs.accounthome

import com.cylanix.core.libs.accounthome.contract.IAccountHome
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.CoreWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers

class AccountHome(
    private val ioc: ICoreIoC,
    private val presenter: IAccountHomeModalPresenter
): IAccountHomeOwner, IAccountHome {
    override fun initialize() {
        // Any exception from register is reported as a second initialization, so calling this
        // twice throws IllegalStateException.
        try {
            ioc.register(IAccountHome::class.java, this)
        } catch (e: Exception) {
            throw IllegalStateException("AccountHome already initialized and registered. Please only call initialize once")
        }
    }

    override fun presentAccountSettingsAsync(appDomain: AppDomain?): Deferred<Unit> {
        return presenter.presentAccountSettings(appDomain)
    }

    companion object {
        private val accountHomeModalPresenter: IAccountHomeModalPresenter by lazy {
            AccountHomeModalPresenter(
                ioc = CoreIoC.instance,
                coroutineScope = CoroutineScope(Dispatchers.Main),
                viewFactory = { context ->
                    CoreWebView(context)
                }
            )
        }

        val instance: AccountHome by lazy {
            AccountHome(
                ioc = CoreIoC.instance,
                presenter = accountHomeModalPresenter
            )
        }
    }
}
