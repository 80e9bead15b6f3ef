/*
 * Displays one colour sample. The colour referenced by the color attribute fills the container and
 * is printed as upper-case hex. The colour's resource entry name is printed when it can be
 * recovered from the raw attribute. Everything is read once in init.
 */
package com.cylanix.formation.views.util

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.cylanix.formation.views.R
import com.cylanix.formation.views.databinding.LayoutColorSwatchBinding
import kotlin.text.HexFormat
import kotlin.text.toHexString

internal class ColorSwatch @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(ContextThemeWrapper(context, R.style.Formation_TextField_Regular), attrs, defStyleAttr) {

    private val binding = LayoutColorSwatchBinding.inflate(LayoutInflater.from(this.context), this, true)

    @ColorRes
    private val colorResourceId: Int

    init {
        with(context.obtainStyledAttributes(attrs, R.styleable.ColorSwatch)) {
            try {
                // Falls back to 0 when the attribute is absent; the name lookup runs inside the
                // try, so the typed array is recycled even if it fails.
                colorResourceId = getResourceId(R.styleable.ColorSwatch_color, 0)
                setColorName(attrs?.getColorAttributeValue())
            } finally {
                recycle()
            }
        }

        val color = ContextCompat.getColor(context, colorResourceId)

        binding.container.setBackgroundColor(color)
        // The hex includes the alpha byte, so opaque 0xFF2196F3 shows as FF2196F3.
        binding.textViewColorHex.text = color
            .toHexString(HexFormat { upperCase = true })
    }

    private fun AttributeSet.getColorAttributeValue() =
        try {
            val attributeIndex = (0 until attributeCount).firstOrNull {
                getAttributeName(it) == "color"
            } ?: -1

            if (attributeIndex >= 0) {
                val colorAttributeValue = getAttributeValue(attributeIndex)
                // A reference value is '@' followed by the decimal id, so dropping the first
                // character leaves the id; any failure is caught below and yields null.
                getResources().getResourceName(
                    Integer.parseInt(colorAttributeValue.substring(1))
                )
            } else {
                null
            }
        } catch (exception: Exception) {
            null
        }

    private fun setColorName(colorAttributeValue: String?) = if (colorAttributeValue == null) {
        binding.textViewColorName.visibility = GONE
    } else {
        with(binding.textViewColorName) {
            // Keeps only the entry after the last slash, so a name ending in /primary_blue shows
            // as primary blue.
            text = colorAttributeValue.substringAfterLast("/").replace("_", " ")
        }
    }
}
