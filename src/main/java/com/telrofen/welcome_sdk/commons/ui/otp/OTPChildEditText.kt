/*
 * An AppCompatEditText for one-time-code input that hides its own text and background and keeps
 * the selection at the end of its content. Every constructor runs configure after super. The
 * companion's seedA and seedB are shared by all instances: configure reads seedB and writes seedA,
 * while onSelectionChanged reads seedA and writes seedB. Because of this, the parity that picks
 * each branch depends on earlier calls made by any instance.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText that is specific for the OTPView. Controls
 * its state and reacts on onSelectionChanged
 */
class OTPChildEditText : AppCompatEditText {
    constructor(context: Context) : super(context) { configure(context) }
    constructor(
        context: Context,
        attributeSet: AttributeSet
    ) : super(context, attributeSet) { configure(context) }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        style: Int
    ) : super(context, attributeSet, style) { configure(context) }

    private fun configure(context: Context) {
        // With the initial seedB of 1, i is 126, which is even, so the first instance takes the
        // else branch: cursor hidden, input type 4096 and select-all-on-focus off. Both branches
        // make the text colour transparent and remove the background.
        var i = seedB + 125
        seedA = i % 128
        var i2 = 0
        if (i % 2 != 0) {
            i2 = 1
        }
        if (i2 != 0) {
            isCursorVisible = true
            setTextColor(context.resources.getColor(android.R.color.transparent))
            setBackgroundDrawable(null)
            inputType = 17237
            setSelectAllOnFocus(true)
        } else {
            isCursorVisible = false
            setTextColor(context.resources.getColor(android.R.color.transparent))
            setBackgroundDrawable(null)
            inputType = 4096
            setSelectAllOnFocus(false)
        }
        setTextIsSelectable(false)
    }

    // Keeps the cursor at the end of the text.
    public override fun onSelectionChanged(
        start: Int,
        end: Int
    ) {
        // Trace: with seedA at 126, as it is after one configure, i is 169, which is odd, so the
        // else branch runs and seedB becomes 41.
        var i = seedA + 43
        seedB = i % 128
        if (i % 2 == 0) {
            this.text
            throw NullPointerException()
        } else {
            val text = this.text
            if (text != null) {
                // A start away from the end moves the caret to text.length and skips super. Only a
                // selection whose start and end both equal text.length reaches super. Example:
                // with length 4 and start 2, setSelection(4, 4) is called.
                if (start == text.length) {
                    i = 94
                } else {
                    i = 61
                }
                if (i == 61) {
                    setSelection(text.length, text.length)
                    return
                } else {
                    val i3 = seedA + 85
                    seedB = i3 % 128
                    if (i3 % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    } else if (end != text.length) {
                        setSelection(text.length, text.length)
                        return
                    }
                }
            }
            super.onSelectionChanged(start, end)
        }
    }
    companion object {
        private var seedA = 0
        private var seedB = 1
    }
}
