package com.telrofen.welcome_sdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.telrofen.welcome_sdk.R

/** A field of the eKYC/eKYB forms: its input, and under it the error shown while the input is invalid. */
class IncodeFormItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    val input = EditText(context)
    private val error = IncodeTextView(context).apply {
        setText(R.string.onboard_sdk_ekyc_field_required)
        visibility = View.GONE
    }

    init {
        orientation = VERTICAL
        addView(input)
        addView(error)
    }

    /** A field is valid once something is entered. */
    fun isValidString(): Boolean = input.text.isNotBlank()

    fun removeError() {
        error.visibility = View.GONE
    }

    fun showErrorMessage() {
        error.visibility = View.VISIBLE
    }
}
