package com.cylanix.formation.views.util

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.cylanix.formation.views.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class ColorSwatchTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun showsTheColourItsNameAndHex() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.color, "@color/core_white").build()
        val swatch = ColorSwatch(context, attrs)

        assertEquals(0xFFFFFFFF.toInt(), (swatch.findViewById<View>(R.id.container).background as ColorDrawable).color)
        assertEquals("core white", swatch.findViewById<android.widget.TextView>(R.id.text_view_color_name).text.toString())
        assertEquals("FFFFFFFF", swatch.findViewById<android.widget.TextView>(R.id.text_view_color_hex).text.toString())
    }
}
