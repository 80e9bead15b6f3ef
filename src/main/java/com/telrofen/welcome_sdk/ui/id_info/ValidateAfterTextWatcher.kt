/*
 * Runs the activity's field validation again after each change to a watched text field; the other
 * two hooks do nothing.
 */
package com.telrofen.welcome_sdk.ui.id_info

import android.text.Editable
import android.text.TextWatcher

class ValidateAfterTextWatcher(
    private val activity: IdInfoActivity,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.validateFields()
    }
}
