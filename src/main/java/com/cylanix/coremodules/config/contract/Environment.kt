/*
 * Selects which backend the app targets; three variants default their country to US.
 */
package com.cylanix.coremodules.config.contract

sealed class Environment {
    data class Prod(val country: Country = Country.US) : Environment()
    data class QA(val country: Country = Country.US) : Environment()
    object Dev : Environment()
    data class Cert(val country: Country = Country.US) : Environment()
    data class DevStack(val name: String) : Environment()
    /**
     * Takes explicit api and web values instead of a country.
     */
    data class Custom(val api: String, val web: String) : Environment()
}
