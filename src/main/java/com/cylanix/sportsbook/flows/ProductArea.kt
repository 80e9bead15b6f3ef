/*
 * Product areas that the URL matcher can assign, each with a string code.
 */
package com.cylanix.sportsbook.flows

enum class ProductArea(private val code: String) {
    Sportsbook("SB"),
    Casino("CASINO"),
    Account("ACCOUNT"),
    Unknown("UNKNOWN"),;

    companion object
}
