package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

object StringUtils {
    @JvmStatic
    fun addTrailingSlash(url: String): String = if (url.endsWith("/")) url else "$url/"

    /** [text] with the part [highlighted] in bold (all of it plain when [highlighted] isn't in it). */
    @JvmStatic
    fun getSpannableStringWithHighlightedSection(text: String, highlighted: String, context: Context): SpannableString =
        SpannableString(text).apply {
            val start = text.indexOf(highlighted)
            if (start >= 0) setSpan(StyleSpan(Typeface.BOLD), start, start + highlighted.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
}
