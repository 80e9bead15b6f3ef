package com.cylanix.core.libs.wallet.contract

/**
 *  Wallet Balance data class
 *
 *  @param currency - The currency code for the account.
 *  @param balance - The balance of funds within the account that a user has.
 *  @param accountType - The type of the account.
 */
data class Balance(
    val currency: String,
    val balance: Float,
    val accountType: String,
)
