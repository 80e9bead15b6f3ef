package com.cylanix.core.libs.wallet.contract

import com.cylanix.coremodules.config.contract.AppDomain

import kotlinx.coroutines.Deferred

/**
 * Only depositFundsAsync defaults appDomain to null. Every other call must pass it, even as an
 * explicit null.
 */
interface IWallet {
    // PUBLIC APIs
    /**
     * Will show the deposit view of wallet
     *
     * @param appDomain - The app domain
     */
    fun depositFundsAsync(appDomain: AppDomain? = null): Deferred<Unit>

    /**
     * Will show the withdraw view of wallet
     *
     * @param appDomain - The app domain
     */
    fun withdrawFundsAsync(appDomain: AppDomain?): Deferred<Unit>

    /**
     * Will show the Top Up Menu view of wallet
     *
     * @param topUpAmount - The amount the wallet will try to reach
     * @param balanceRequired - The balance that is required to perform the action
     *
     * @return The amount the user topped up. NULL indicates the user didn't top up, balanceRequired
     * was not reached
     */
    fun topUpFundsAsync(
        topUpAmount: Float,
        balanceRequired: Float,
        appDomain: AppDomain?
    ): Deferred<Float?>

    /**
     * Will show the Transactions view of wallet
     *
     * @param appDomain - The app domain
     */
    fun showTransactionsAsync(appDomain: AppDomain?): Deferred<Unit>

    /**
     * Shows the tax info view of wallet. appDomain has no default here.
     */
    fun showTaxAsync(appDomain: AppDomain?): Deferred<Unit>

    /**
     * Will show the Account Home view of wallet
     *
     * @param appDomain - The app domain
     */
    fun showAccountHomeAsync(appDomain: AppDomain?): Deferred<Unit>

    /**
     * Will show the Activity/History view of wallet
     *
     * @param appDomain - The app domain
     */
    fun showActivityAsync(appDomain: AppDomain?): Deferred<Unit>

    /**
     * Will retrieve the list of balance for all of the available account types.
     */
    fun getBalancesAsync(): Deferred<Set<Balance>?>
}
