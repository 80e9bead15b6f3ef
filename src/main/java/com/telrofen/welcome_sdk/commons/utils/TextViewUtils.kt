package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Typeface
import android.widget.TextView

/** Title and message styles of the capture screens. */
object TextViewUtils {
    @JvmStatic
    fun applyTextStyle(textView: TextView?) {
        textView?.setTypeface(textView.typeface, Typeface.BOLD)
    }

    @JvmStatic
    fun clearStyle(textView: TextView?) {
        textView?.setTypeface(Typeface.create(textView.typeface, Typeface.NORMAL), Typeface.NORMAL)
    }
}
