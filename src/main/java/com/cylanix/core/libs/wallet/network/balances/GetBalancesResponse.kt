package com.cylanix.core.libs.wallet.network.balances

import com.cylanix.core.libs.wallet.contract.Balance
import com.cylanix.core.libs.wallet.utils.optional
import org.json.JSONObject

/**
 * The response. This class contains all of the logic to parse the response from the server into the
 * desired models.
 */
internal object GetBalancesResponse {
    /**
     * Parses the [getBalances] API response, to extract all known balances.
     *
     * @param raw A json response.
     * @return The set of all of the balances in the response, or null if there is nothing to parse.
     */
    fun parse(raw: String?): Set<Balance>? {
        if (raw == null) return null
        if (raw.isBlank()) return null

        // Malformed JSON throws here. Only null or blank input returns null.
        val obj = JSONObject(raw)
        // A missing or unreadable array gives null, not an empty set.
        val balanceArray = obj.optional { getJSONArray("wallet_balances") } ?: return null

        // Keeps the array order. Entries equal under Balance.equals are kept once.
        val balances = LinkedHashSet<Balance>()
        for (i in 0 until balanceArray.length()) {
            val balance = balanceArray.getJSONObject(i)

            // A missing or wrongly typed field throws and fails the whole parse.
            val currency = balance.getString("currency")
            // Narrowing to Float loses precision. For example, 12345678.91 becomes 12345679.0.
            val balanceValue = balance.getDouble("balance").toFloat()
            val accountType = balance.getString("account_type")

            balances.add(Balance(currency, balanceValue, accountType))
        }

        return balances
    }


}
