/*
 * Opens wallet pages through a presenter and fetches account balances, turning each callback-style
 * operation into a Deferred. Page requests launch presentation on coroutineScope and return a
 * deferred that the presenter's callback completes with the page's result type. Balance lookups
 * run on ioCoroutineScope instead. Deposit, home, top-up and withdraw first read the lazy
 * coreDeepLinks, which registers the trustly callback route on first access. initialize must run
 * before other modules can resolve IWallet from the IoC container.
 */
package com.cylanix.core.libs.wallet

import com.cylanix.android.awwebview.links.IAWWebViewLinkHandler
import com.cylanix.core.libs.wallet.contract.Balance
import com.cylanix.core.libs.wallet.contract.IWallet
import com.cylanix.core.libs.wallet.di.DependencyProvider
import com.cylanix.core.libs.wallet.presenter.IWalletPresenter
import com.cylanix.core.libs.wallet.usecase.IGetBalanceUseCase
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.deeplinks.contract.ICoreDeepLinks
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.ioc.TypeAlreadyRegistered
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

internal class Wallet(
    private val coreIoC: ICoreIoC,
    private val walletPresenter: IWalletPresenter,
    private val awWebViewLinkHandler: IAWWebViewLinkHandler,
    private val getBalanceUseCase: IGetBalanceUseCase,
    private val coroutineScope: CoroutineScope,
    private val ioCoroutineScope: CoroutineScope
) : IWalletOwner, IWallet {

    /**
     * Lazy, so the route is registered at most once, on first successful read. If ICoreDeepLinks
     * is not resolvable, each read throws IllegalArgumentException, because a lazy whose
     * initializer threw tries again on the next access.
     */
    private val coreDeepLinks by lazy {
        coreIoC.resolve(ICoreDeepLinks::class.java)
            ?.apply {
                // The handler ignores the incoming argument and always passes the fixed path. It
                // returns a deferred that is already complete with the link handler's result.
                register("/wallet/deposit/trustly-callback") { _ ->
                    val handler = CompletableDeferred<Boolean>()
                    handler.complete(awWebViewLinkHandler.handleLink("/wallet/deposit/trustly-callback"))
                    handler
                }
            } ?: throw IllegalArgumentException("Please ensure that CoreDeepLinks is registered on CoreIoC")
    }

    companion object {
        /**
         * Built by DependencyProvider on first access and shared afterwards.
         */
        val instance: Wallet by lazy { DependencyProvider.wallet }
    }

    override fun depositFundsAsync(appDomain: AppDomain?): Deferred<Unit> {
        // Resolving the deep links registers the wallet deep link handler
        val coreDeepLinks = coreDeepLinks

        return openPageAsync(
            appDomain,
            R.string.wallet_deposit_title,
            WalletPage.Deposit
        )
    }

    override fun getBalancesAsync(): Deferred<Set<Balance>?> {
        val deferred = CompletableDeferred<Set<Balance>?>()

        // Any exception completes the deferred with null rather than exceptionally, so awaiting
        // callers get null instead of a throw.
        ioCoroutineScope.launch {
            runCatching {
                getBalanceUseCase.getBalances()
            }.onSuccess {
                deferred.complete(it)
            }.onFailure {
                deferred.complete(null)
            }
        }

        return deferred
    }

    @Throws(TypeAlreadyRegistered::class)
    override fun initialize() {
        // A second call throws TypeAlreadyRegistered.
        coreIoC.register(IWallet::class.java, this)
    }

    override fun showAccountHomeAsync(appDomain: AppDomain?): Deferred<Unit> {
        // Resolving the deep links registers the wallet deep link handler
        val coreDeepLinks = coreDeepLinks

        return openPageAsync(
            appDomain,
            R.string.wallet_show_account_home_title,
            WalletPage.Home
        )
    }

    /**
     * Unlike deposit, home, top-up and withdraw, this does not read coreDeepLinks, so it does not
     * register the callback route.
     */
    override fun showActivityAsync(appDomain: AppDomain?): Deferred<Unit> {
        return openPageAsync(
            appDomain,
            R.string.wallet_show_activity_title,
            WalletPage.Activity
        )
    }

    override fun showTaxAsync(appDomain: AppDomain?): Deferred<Unit> {
        return openPageAsync(
            appDomain,
            R.string.wallet_tax_info_title,
            WalletPage.TaxInfo
        )
    }

    override fun showTransactionsAsync(appDomain: AppDomain?): Deferred<Unit> {
        return openPageAsync(
            appDomain,
            R.string.wallet_transactions_title,
            WalletPage.Transactions
        )
    }

    override fun topUpFundsAsync(
        topUpAmount: Float,
        balanceRequired: Float,
        appDomain: AppDomain?
    ): Deferred<Float?> {
        // Resolving the deep links registers the wallet deep link handler
        val coreDeepLinks = coreDeepLinks

        // TopUpFunds is a page whose result is Float?, so the returned deferred yields whatever
        // amount the presenter reports.
        return openPageAsync(
            appDomain,
            R.string.wallet_top_up_funds_title,
            WalletPage.TopUpFunds(topUpAmount, balanceRequired)
        )
    }

    override fun withdrawFundsAsync(appDomain: AppDomain?): Deferred<Unit> {
        // Resolving the deep links registers the wallet deep link handler
        val coreDeepLinks = coreDeepLinks

        return openPageAsync(
            appDomain,
            R.string.wallet_withdraw_title,
            WalletPage.Withdraw
        )
    }

    private inline fun <T: Any?> openPageAsync(
        appDomain: AppDomain?,
        titleId: Int,
        page: WalletPage<T>
    ): Deferred<T> {
        // If the presenter never invokes its callback, this deferred never completes.
        val deferred = CompletableDeferred<T>()

        coroutineScope.launch {
            walletPresenter.present(
                appDomain,
                titleId,
                page
            ) {
                // complete returns false once the deferred is done, so only the first callback
                // value is kept.
                deferred.complete(it)
            }
        }

        return deferred
    }
}
