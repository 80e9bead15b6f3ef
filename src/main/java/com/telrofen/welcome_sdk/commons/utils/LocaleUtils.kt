package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import androidx.core.os.ConfigurationCompat

object LocaleUtils {
    /** The country of the device's first locale (ISO 3166 alpha-2), the region phone numbers are read in. */
    @JvmStatic
    fun getRegionCode(context: Context): String =
        ConfigurationCompat.getLocales(context.resources.configuration)[0]?.country.orEmpty()
}
