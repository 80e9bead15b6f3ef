package com.cylanix.android.awsdkutils.preferencelib

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.preference.ListPreference
import com.cylanix.android.awsdkutils.R

/**
 * List preference that also offers a custom "other" value.
 */
public class ListPreferenceWithOther @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
) : ListPreference(context!!, attrs) {
    /**
     * These defaults stay when the attribute is absent, or when context is null and nothing is
     * read.
     */
    private var mDefaultCustomValue: String = ""
    private var mDefaultCustomValueHint: String = "Other"
    private var mCustomKey: String? = ""

    init {
        initAttr(context, attrs)
    }

    /**
     * Setup attributes
     */
    private fun initAttr(context: Context?, attrs: AttributeSet?) {
        val a: TypedArray? = context?.obtainStyledAttributes(
            attrs,
            R.styleable.ListPreferenceWithOther,
            0,
            0,
        )

        var customKey: String? = a?.let {
            if (a.hasValue(R.styleable.ListPreferenceWithOther_otherKey)) {
                a.getString(R.styleable.ListPreferenceWithOther_otherKey)
            } else {
                null
            }
        }

        val defaultCustomValue: String? =
            a?.let {
                if (a.hasValue(R.styleable.ListPreferenceWithOther_defaultOtherValue)) {
                    a.getString(R.styleable.ListPreferenceWithOther_defaultOtherValue)
                } else {
                    null
                }
            }

        val defaultCustomValueHint: String? =
            a?.let {
                if (a.hasValue(R.styleable.ListPreferenceWithOther_defaultOtherValueHint)) {
                    a.getString(R.styleable.ListPreferenceWithOther_defaultOtherValueHint)
                } else {
                    null
                }
            }

        // Removes the style attributes from memory.
        a?.recycle()

        // either way it need to be "custom_" method (if setup not set)
        customKey = if (customKey.isNullOrBlank()) {
            // prefixed with getKey
            "custom_${this.key}"
        } else {
            customKey
        }
        // the above setup of `customKey` * guarantees * it will exist

        if (defaultCustomValue != null) {
            // An explicitly empty defaultOtherValue is kept as it is, unlike the hint.
            mDefaultCustomValue = defaultCustomValue
        }

        if (defaultCustomValueHint.isNullOrEmpty()) {
            // if the above value isn't set, then it defaults to "Other"
        } else {
            // An empty hint is ignored, so "Other" stays.
            mDefaultCustomValueHint = defaultCustomValueHint
        }

        // A missing or blank otherKey becomes "custom_" plus this preference's key. For example,
        // key "sport" gives "custom_sport".
        mCustomKey = customKey
    }

    companion object
}
