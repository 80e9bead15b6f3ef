/*
 * Reads three optional XML attributes for a list preference with an extra custom choice: the key
 * where a custom value is kept, its default value and its hint. initAttr runs from init, after
 * ListPreference's constructor has set the preference key that the fallback custom key is built
 * from.
 */
package com.cylanix.preferencelib

import android.content.Context
import android.util.AttributeSet
import androidx.preference.ListPreference
import com.cylanix.sportsbook.ca.R

class ListPreferenceWithOther(context: Context, attrs: AttributeSet?) : ListPreference(context, attrs) {
    companion object {
    }

    private var mDefaultCustomValue = ""
    private var mDefaultCustomValueHint = "Other"
    private var mCustomKey = ""

    private fun initAttr(context: Context?, attrs: AttributeSet?) {
        val ta = context?.obtainStyledAttributes(attrs, R.styleable.ListPreferenceWithOther, 0, 0)
        val otherKey = if (ta?.hasValue(R.styleable.ListPreferenceWithOther_otherKey) == true) {
            ta.getString(R.styleable.ListPreferenceWithOther_otherKey)
        } else null
        val defaultOtherValue = if (ta?.hasValue(R.styleable.ListPreferenceWithOther_defaultOtherValue) == true) {
            ta.getString(R.styleable.ListPreferenceWithOther_defaultOtherValue)
        } else null
        val defaultOtherValueHint = if (ta?.hasValue(R.styleable.ListPreferenceWithOther_defaultOtherValueHint) == true) {
            ta.getString(R.styleable.ListPreferenceWithOther_defaultOtherValueHint)
        } else null
        ta?.recycle()
        // A missing or blank otherKey falls back to the preference key; for example key
        // "odds_format" gives "custom_odds_format".
        mCustomKey = otherKey?.let { otherKey.ifBlank { "custom_$key" } } ?: "custom_$key"
        // Any present value is taken, even an empty one, unlike the hint below, where an empty
        // string keeps "Other".
        defaultOtherValue?.let { mDefaultCustomValue = defaultOtherValue }
        defaultOtherValueHint?.let { if (defaultOtherValueHint.isNotEmpty()) mDefaultCustomValueHint = defaultOtherValueHint }

    }

    /**
     * This block must stay below the three fields: initializers run in declaration order, so
     * moving it above them would let the defaults overwrite the parsed values.
     */
    init {
        initAttr(context, attrs)
    }
}
