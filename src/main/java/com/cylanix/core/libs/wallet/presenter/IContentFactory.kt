package com.cylanix.core.libs.wallet.presenter

import android.content.Context
import android.view.View
import com.cylanix.core.libs.account.contract.ISession
import com.cylanix.core.libs.wallet.WalletPage
import com.cylanix.coremodules.config.contract.AppDomain

/**
 * Interface to allows custom content to be inserted into the wallet dialog
 */
interface IContentFactory {
    /**
     * @param context The context to inflate the view with
     * @param page Data related to the page that is being requested
     * @param session An optional session
     * @param appDomain The regional domain being targeted.
     * @param callback Action to call when the dialog should be dismissed
     */
    fun <T> create(context: Context, page: WalletPage<T>, session: ISession?, appDomain: AppDomain?, callback : (T) -> Unit): View
}
