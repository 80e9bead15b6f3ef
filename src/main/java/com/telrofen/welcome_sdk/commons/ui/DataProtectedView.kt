/*
 * Shows a centred row of a decorative protection icon followed by a label with part of its text
 * highlighted, built in code with no XML. Both children get generated ids first because their
 * constraints point at each other. The icon heads a packed horizontal chain, and the label is
 * pinned vertically to the icon.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.views.IncodeTextView

class DataProtectedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private companion object {
        private fun buildProtectedText(context: Context): SpannableString {
            val finalDefaultValue1  = context.getString(R.string.onboard_sdk_intro_data_protected_highlighted_text)
            val finalDefaultValue2=context.getString(R.string.onboard_sdk_intro_data_protected_label)
            // Passes the full label sentence first and the substring to highlight second.
            return StringUtils.getSpannableStringWithHighlightedSection(
                finalDefaultValue2,
                finalDefaultValue1,
                context
            )
        }
    }

    private val protectedIcon: ImageView = ImageView(context)
    private val label: IncodeTextView = IncodeTextView(context)

    init {
        // The ids must exist before the layout params below are built, because the icon's end
        // constraint and the label's start constraint refer to each other's id.
        protectedIcon.id = View.generateViewId()
        label.id = View.generateViewId()

        val margin = context.resources.getDimension(R.dimen.onboard_sdk_standard_margins).toInt()
        // 10 dp in pixels, used as start and end padding inside the label so the text keeps a gap
        // from the icon.
        val smallMargin = LayoutUtils.convertDpToPx(context, 10f).toInt()

        val iconParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                marginStart = margin
                // Chain style is read from the chain's head, the leftmost view, so it is set on
                // the icon; packed keeps the icon and label together as one centred group.
                horizontalChainStyle = LayoutParams.CHAIN_PACKED
                startToStart = LayoutParams.PARENT_ID
                endToStart = label.id
            }

        protectedIcon.adjustViewBounds = true
        protectedIcon.setImageResource(R.drawable.onboard_sdk_intro_data_protection)
        protectedIcon.contentDescription = null
        // The icon is decorative, so screen readers skip it and read only the label.
        protectedIcon.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        addView(protectedIcon, iconParams)

        val labelParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                marginEnd = margin
                startToEnd = protectedIcon.id
                endToEnd = LayoutParams.PARENT_ID
                // Tying top and bottom to the icon centres the label vertically against it.
                topToTop = protectedIcon.id
                bottomToBottom = protectedIcon.id
            }

        TextViewCompat.setTextAppearance(
            label,
            R.style.onboard_sdk_LabelBig
        )
        label.setPaddingRelative(smallMargin, 0, smallMargin, 0)
        label.text = buildProtectedText(context)
        addView(label, labelParams)
    }
}
