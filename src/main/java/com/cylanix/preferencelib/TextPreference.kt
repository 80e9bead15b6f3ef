/*
 * Text preference styled by AppPrefText whose summary follows each newly entered value. Every
 * listener set, including the null one installed at construction, is wrapped so the summary
 * updates before the caller's listener runs.
 */
package com.cylanix.preferencelib

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import com.cylanix.sportsbook.ca.R

class TextPreference(context: Context, attrs: AttributeSet): EditTextSummaryPreference(context, attrs, 0, R.style.AppPrefText) {
    override fun setOnPreferenceChangeListener(listener: Preference.OnPreferenceChangeListener?) {
        super.setOnPreferenceChangeListener { preference, newValue ->
            preference.summary = newValue.toString()
            // With no listener the change is accepted; otherwise the caller's result is returned,
            // but the summary has already changed even if it rejects.
            listener?.let { it.onPreferenceChange(preference, newValue) } ?: true
        }
    }
    init {
        setOnPreferenceChangeListener(null)
    }
}
