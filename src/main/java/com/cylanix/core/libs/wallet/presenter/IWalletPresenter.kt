package com.cylanix.core.libs.wallet.presenter

import com.cylanix.core.libs.wallet.WalletPage
import com.cylanix.coremodules.config.contract.AppDomain

/**
 * title is a string resource id, not text. The implementation resolves it with Context.getString.
 */
interface IWalletPresenter {
    /**
     * @param appDomain Optional AppDomain to be used for the layout.
     * @param title The title of the dialog, to use.
     * @param page Details of the page to present.
     * @param onDismiss Callback when the dialog is closed
     */
    suspend fun <T> present(appDomain: AppDomain?, title: Int, page: WalletPage<T>, onDismiss: (T) -> Unit)
}
