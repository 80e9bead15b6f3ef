/*
 * Shows an EditTextPreference as flat read-only text styled by AppPrefFlatEdit: the summary is
 * always the stored text, or empty, and clicks do nothing. At construction it reads android:hint,
 * falling back to the title and then to an empty string.
 */
package com.cylanix.preferencelib

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.preference.EditTextPreference
import com.cylanix.sportsbook.ca.R

class FlatEditTextPreference(context: Context, attrs: AttributeSet) : EditTextPreference(
    context,
    attrs,
    0,
    R.style.AppPrefFlatEdit
) {
    private var hint: CharSequence = ""

    override fun getSummary(): CharSequence = text ?: ""

    private fun initAttr(context: Context?, attrs: AttributeSet?) {
        val a: TypedArray? = context?.obtainStyledAttributes(attrs, IntArray(1) { android.R.attr.hint })
        hint = a?.getString(0) ?: title ?: ""

        a?.recycle()
    }

    override fun onClick() {}

    init {
        summary = text ?: ""
        initAttr(context, attrs)
    }
}
