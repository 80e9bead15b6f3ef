/*
 * Shows wallet content in a modal. present fetches the session, then asks the modal presenter for
 * a modal whose body comes from the content factory. The modal is held weakly in a shared field,
 * so both the Done button and the content callback can dismiss it. When the modal closes,
 * onDismiss receives the page's default value, or the last value the content reported.
 */
package com.cylanix.core.libs.wallet.presenter

import android.content.Context
import com.cylanix.core.libs.account.contract.IAccount
import com.cylanix.core.libs.account.contract.ISession
import com.cylanix.core.libs.modalpresenter.contract.ActionItem
import com.cylanix.core.libs.modalpresenter.contract.IModal
import com.cylanix.core.libs.modalpresenter.contract.IModalPresenter
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterConfig
import com.cylanix.core.libs.wallet.R
import com.cylanix.core.libs.wallet.WalletPage
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import java.lang.ref.WeakReference

internal class WalletPresenter(
    private val coreIoC: ICoreIoC,
    val contentFactory: IContentFactory,
) : IWalletPresenter {

    /**
     * Overwritten by each present call once the modal is awaited; reading it before any assignment
     * throws.
     */
    lateinit var modal: WeakReference<IModal>

    /**
     * Resolved anew on every read, and throws when nothing is registered; the getters below follow
     * the same rule.
     */
    private val account: IAccount
        get() = coreIoC.resolve(IAccount::class.java)
            ?: throw IllegalArgumentException("Please ensure that IAccount is registered on CoreIoC")

    private val coreConfig: ICoreConfig
        get() = coreIoC.resolve(ICoreConfig::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")

    private val modalPresenter: IModalPresenter
        get() = coreIoC.resolve(IModalPresenter::class.java)
            ?: throw IllegalArgumentException("Please ensure that IModalPresenter is registered on CoreIoC")

    private val context: Context
        get() = coreConfig.context
            ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")

    private suspend fun getSessionData(): ISession? = account.getSessionAsync().await()

    override suspend fun <T> present(appDomain: AppDomain?, title: Int, page: WalletPage<T>, onDismiss: (T) -> Unit) {

        // Closing via Done leaves this at the page default; only the content callback replaces it.
        var dismissValue = page.dismissed

        val session = getSessionData()

        modal = WeakReference(modalPresenter.presentModal(
            ModalPresenterConfig(
                context.getString(title),
                trailingActionItem = ActionItem.Text(context.getString(R.string.wallet_done_button)) {
                    modal.get()?.dismiss()
                },
                appDomain = appDomain,
            )
        ) { context ->
            contentFactory.create(context, page, session, appDomain) { c ->
                dismissValue = c
                modal.get()?.dismiss()
            }
        }.await())

        // The handler reads dismissValue when the modal closes, so it sees any value the content
        // set before dismissing.
        modal.get()?.onDismiss = {
            onDismiss(dismissValue)
        }
    }
}
