/*
 * Sets a TextView's text color from a color resource.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The color is resolved against the view's own context, so it follows that context's theme.
 */
fun TextView.setTextColorRes(@ColorRes textColorRes: Int) {
    setTextColor(
        ContextCompat.getColor(context, textColorRes)
    )
}
