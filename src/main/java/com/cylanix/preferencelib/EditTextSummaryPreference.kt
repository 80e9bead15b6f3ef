/*
 * Extends the text-entry preference with three XML-driven behaviours, read once by initAttr from
 * either constructor: an android:clickable flag, android:maxLines and a custom formatHTML flag.
 * getSummary uses formatHTML to render the summary as HTML, and onClick uses clickable to decide
 * whether the default click handling runs. Subclasses must go through one of these two
 * constructors to get the attributes parsed.
 */
package com.cylanix.preferencelib

import android.content.Context
import android.content.res.TypedArray
import android.text.Html
import android.util.AttributeSet
import androidx.preference.EditTextPreference
import com.cylanix.sportsbook.ca.R

open class EditTextSummaryPreference : EditTextPreference {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initAttr(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttr(context, attrs)
    }

    /**
     * These initializers run after the super constructor and before each constructor body, so
     * initAttr starts from these defaults.
     */
    private var formatHTML = false
    private var clickable = true
    /**
     * Int.MIN_VALUE stays in place when android:maxLines is absent, marking it as unset.
     */
    private var maxLines = Int.MIN_VALUE

    private fun initAttr(context: Context?, attrs: AttributeSet?) {
        // Each single-attribute array puts the wanted attribute at index 0, hence getBoolean(0,
        // ...) and getInt(0, ...).
        val a2 = context?.obtainStyledAttributes(attrs, IntArray(1) { android.R.attr.clickable })
        // A null context leaves the preference clickable.
        clickable = a2?.getBoolean(0, clickable) ?: true
        a2?.recycle()
        val a: TypedArray? = context?.obtainStyledAttributes(attrs, IntArray(1) { android.R.attr.maxLines })
        maxLines = a?.getInt(0, maxLines) ?: maxLines

        a?.recycle()
        val a3: TypedArray? = context?.obtainStyledAttributes(
            attrs,
            R.styleable.TextPreference,
            0,
            0
        )
        // formatHTML comes from the library's own TextPreference styleable and stays false unless
        // set in XML.
        formatHTML = a3?.getBoolean(R.styleable.TextPreference_formatHTML, formatHTML) ?: formatHTML
        a3?.recycle()
    }

    /**
     * A null summary becomes "", so callers always get a non-null value; for example "<b>Live</b>"
     * with formatHTML set comes back as a styled "Live".
     */
    override fun getSummary(): CharSequence {
        val s = super.getSummary() ?: ""
        // Blank summaries skip HTML parsing; the summary's text is parsed as HTML.
        return if (s.isNotBlank() && formatHTML) {
            Html.fromHtml(s.toString())
        } else {
            s
        }
    }

    /**
     * With android:clickable="false", taps are ignored and the edit dialog never opens.
     */
    override fun onClick() {
        if (clickable) super.onClick()
    }
}
