/*
 * Checks one form item. A valid item has its error cleared; an invalid one shows its error and
 * sets the caller's shared flag to false. This action never sets the flag back to true.
 */
package com.telrofen.welcome_sdk.ui.ekyb

import com.telrofen.welcome_sdk.views.IncodeFormItem
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

private class ValidateOrErrorAction(
    private val isFormValid: Ref.BooleanRef
) : Lambda<Unit>(1), Function1<IncodeFormItem, Unit> {
    override fun invoke(item: IncodeFormItem) {
        if (item.isValidString()) {
            item.removeError()
        } else {
            isFormValid.element = false

            item.showErrorMessage()
        }
    }
}
