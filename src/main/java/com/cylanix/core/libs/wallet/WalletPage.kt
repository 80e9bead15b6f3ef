package com.cylanix.core.libs.wallet

import com.cylanix.android.awwebview.types.AWPage

/**
 * Use to specify the pages that can be shown and the result of the flow
 *
 * @property Home - Sets [awPage] to the home page. [dismissed] and [success] are [Unit]
 * @property Activity - Sets [awPage] to the activity page. [dismissed] and [success] are [Unit]
 * @property Transactions - Sets [awPage] to the transactions page. [dismissed] and [success] are [Unit]
 * @property Deposit - Sets [awPage] to the deposit page. [dismissed] and [success] are [Unit]
 * @property Withdraw - Sets [awPage] to the withdrawal page. [dismissed] and [success] are [Unit]
 * @property TaxInfo - Sets [awPage] to the tax info page. [dismissed] and [success] are [Unit]
 * @property TopUpFunds - Sets [awPage] to the top up funds with [topUpAmount] and [balanceRequired]. [dismissed] is `null` and [success] returns the given value
 */
sealed class WalletPage<T>(
    val awPage: AWPage,
    val dismissed: T,
) {
    object Home : WalletPage<Unit>(AWPage.Home, Unit)
    object Activity : WalletPage<Unit>(AWPage.Activity, Unit)
    object Transactions : WalletPage<Unit>(AWPage.Transactions, Unit)
    object Deposit : WalletPage<Unit>(AWPage.Deposit, Unit)
    object Withdraw : WalletPage<Unit>(AWPage.Withdrawal, Unit)
    object TaxInfo : WalletPage<Unit>(AWPage.TaxInfo, Unit)
    /**
     * dismissed is null, so a top-up flow that is closed without success yields null rather than
     * an amount.
     */
    data class TopUpFunds(
        val topUpAmount: Float,
        val balanceRequired: Float,
    ) : WalletPage<Float?>(AWPage.TopUpFunds, null)

    /**
     * @returns the given [value] for [TopUpFunds], [Unit] for every other page
     */
    @Suppress("UNCHECKED_CAST")
    fun success(value: T? = null): T = when (this) {
        /**
         * Every page other than TopUpFunds has T = Unit, so this unchecked cast always holds and
         * value is ignored.
         */
        Deposit -> Unit as T
        Withdraw -> Unit as T
        TaxInfo -> Unit as T
        Transactions -> Unit as T
        Activity -> Unit as T
        Home -> Unit as T
        is TopUpFunds -> value as T
    }

    /**
     * @returns the given [balanceRequired] or 0.0 as default
     */
    fun balanceRequired() = if (this is TopUpFunds) {
        // Float widens to Double inexactly: 10.1f becomes about 10.100000381, not 10.1.
        balanceRequired.toDouble()
    } else 0.0

    /**
     * @returns the given [topUpAmount] or 0.0 as default
     */
    fun topUpAmount() = if (this is TopUpFunds) {
        topUpAmount.toDouble()
    } else 0.0
}
