package com.telrofen.welcome_sdk.ui.dynamic_forms

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/** Shows a phone number as it is typed in the format of [regionCode] (the digits stay as typed). */
class PhoneNumberVisualTransformation(
    private val regionCode: String,
    private val phoneNumberUtil: PhoneNumberUtil,
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val formatter = phoneNumberUtil.getAsYouTypeFormatter(regionCode)
        var formatted = ""
        text.text.forEach { formatted = formatter.inputDigit(it) }
        // Where the formatter dropped or changed what was typed, the text is shown as typed.
        if (text.isEmpty() || formatted.filter { it.isDigit() || it == '+' } != text.text) {
            return TransformedText(text, OffsetMapping.Identity)
        }
        val positions = formatted.indices.filter { formatted[it].isDigit() || formatted[it] == '+' }
        return TransformedText(AnnotatedString(formatted), object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = if (offset == 0) 0 else positions[offset - 1] + 1

            override fun transformedToOriginal(offset: Int) = positions.count { it < offset }
        })
    }
}
