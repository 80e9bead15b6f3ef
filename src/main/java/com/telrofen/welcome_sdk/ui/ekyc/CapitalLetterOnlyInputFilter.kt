/*
 * Rejects a whole edit if any inserted character is not an uppercase letter. Returning null
 * accepts the insertion unchanged, while returning an empty string drops all of it, not just the
 * offending characters.
 */
package com.telrofen.welcome_sdk.ui.ekyc

import android.text.InputFilter
import android.text.Spanned

class CapitalLetterOnlyInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Filter out any characters that are not letters
        for (i in start until end) {
            val char = source[i]
            if (!Character.isLetter(char)) {
                return ""
            }

            // Filter out lowercase letters
            if (!Character.isUpperCase(char)) {
                return ""
            }
        }
        // An empty source, as when text is deleted, skips the loop and is accepted.
        return null
    }
}
