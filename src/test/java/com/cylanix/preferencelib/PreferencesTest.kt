package com.cylanix.preferencelib

import android.app.Application
import android.text.Spanned
import android.text.SpannedString
import androidx.preference.PreferenceManager
import com.cylanix.sportsbook.ca.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class PreferencesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = PreferenceManager(context)
    private val screen = manager.createPreferenceScreen(context)

    private fun attrs(key: String) = Robolectric.buildAttributeSet().addAttribute(android.R.attr.key, key)

    @Test
    fun inflateWithTheirAttributesAndKeepTheChosenValue() {
        val text = TextPreference(context, attrs("stake").build())
        val flat = FlatEditTextPreference(context, attrs("device").addAttribute(android.R.attr.hint, "Device").build())
        val html = EditTextSummaryPreference(context, attrs("notes").addAttribute(R.attr.formatHTML, "true").build())
        val list = ListPreferenceWithOther(context, attrs("odds")
            .addAttribute(R.attr.otherKey, "odds_other").addAttribute(R.attr.defaultOtherValueHint, "Custom").build())
        listOf(text, flat, html, list).forEach(screen::addPreference)

        assertTrue(text.callChangeListener("25"))
        text.text = "25"
        assertEquals("25", text.summary)

        flat.text = "pixel"
        assertEquals("pixel", flat.summary)

        html.summary = "<b>bold</b> text"
        assertTrue(html.summary is Spanned)
        assertEquals("bold text", html.summary.toString())

        list.value = "decimal"
        val prefs = manager.sharedPreferences!!
        assertEquals("25", prefs.getString("stake", null))
        assertEquals("pixel", prefs.getString("device", null))
        assertEquals("decimal", prefs.getString("odds", null))
    }

    @Test
    fun aStyledSummaryIsShownWithHtmlFormatting() {
        val html = EditTextSummaryPreference(context, attrs("notes").addAttribute(R.attr.formatHTML, "true").build())
        html.summary = SpannedString("styled text")
        assertEquals("styled text", html.summary.toString())
    }
}
