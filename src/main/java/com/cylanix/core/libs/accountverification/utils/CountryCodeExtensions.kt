/*
 * Maps a CountryCode to a Locale: CA gives Canada, anything else gives US.
 */
package com.cylanix.core.libs.accountverification.utils

import com.ixsafen.android.sdk.capture.utils.CountryCode
import java.util.Locale

fun CountryCode.toLocale(): Locale = when (this) {
    CountryCode.CA -> Locale.CANADA
    else -> Locale.US
}
