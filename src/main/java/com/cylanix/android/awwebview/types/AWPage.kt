package com.cylanix.android.awwebview.types

/**
 * The account pages the web view can open, each with its path on the account web host. The
 * ordinal is the Int form carried in intents.
 */
enum class AWPage(val path: String) {
    Home("account"),
    Activity("account/activity"),
    Transactions("account/transactions"),
    Deposit("deposit"),
    Withdrawal("withdraw"),
    TaxInfo("account/tax-info"),
    TopUpFunds("deposit/top-up");

    companion object {
        fun fromInt(value: Int): AWPage? = entries.getOrNull(value)
    }
}
