package com.telrofen.welcome_sdk.data.local

import java.util.Locale

/** A country by its ISO 3166 alpha-2 code, as phone numbers name it. */
class CountryIso2(private val isoCode: String) {
    fun isoCode(): String = isoCode

    companion object {
        /** Every country the device knows. */
        @JvmStatic
        fun all(): List<CountryIso2> = Locale.getISOCountries().map(::CountryIso2)

        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, hash: Int): Any? = when (first + second) {
            0 -> (args[0] as CountryIso2).isoCode()
            else -> throw IllegalArgumentException("dispatch case ${first + second}")
        }
    }
}
