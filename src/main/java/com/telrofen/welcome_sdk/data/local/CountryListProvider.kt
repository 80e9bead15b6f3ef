package com.telrofen.welcome_sdk.data.local

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.os.ConfigurationCompat
import com.telrofen.welcome_sdk.R
import java.util.Locale

/** The countries a form offers, named in the device's language and sorted by name. */
object CountryListProvider {

    class Country(private val code: String, private val name: String, @DrawableRes val flagResId: Int) {
        fun code(): String = code

        fun name(): String = name
    }

    @JvmStatic
    fun getCountries(context: Context): List<Country> {
        val locale = ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()
        return Locale.getISOCountries()
            .map { Country(it, Locale("", it).getDisplayCountry(locale), R.drawable.onboard_sdk_flag) }
            .sortedBy { it.name() }
    }
}
