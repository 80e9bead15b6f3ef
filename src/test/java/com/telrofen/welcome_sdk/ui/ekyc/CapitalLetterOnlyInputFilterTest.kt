package com.telrofen.welcome_sdk.ui.ekyc

import android.text.InputFilter
import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CapitalLetterOnlyInputFilterTest {

    @Test
    fun aFieldTakesCapitalLettersOnly() {
        val field = SpannableStringBuilder()
        field.filters = arrayOf<InputFilter>(CapitalLetterOnlyInputFilter())

        field.append("ABC")
        field.append("d")
        field.append("7")
        field.append("É")

        assertEquals("ABCÉ", field.toString())
    }
}
