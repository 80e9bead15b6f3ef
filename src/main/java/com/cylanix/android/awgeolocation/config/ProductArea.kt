/*
 * Product areas, each with the short code used to identify it.
 */
package com.cylanix.android.awgeolocation.config

enum class ProductArea (
    val code: String
) {
    Sportsbook("SB"), Casino("CASINO"), DFS("DFS"), Racing("RACING"), SkilledGames("SG"), Unknown("UNKNOWN");

    companion object {
        /**
         * Finds the area by exact code, so "SB" gives Sportsbook; a code with no match throws
         * NoSuchElementException.
         */
        fun fromCode (productCode: String) = values().first { it.code == productCode }
    }
}
