/*
 * Clears the country selection as a no-argument callback: invoke calls clearSelection, which
 * notifies the view model's clear handler and then force-clears focus.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.ui.focus.FocusManager

import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel

internal class ClearButtonAction(
    private val viewModel: FormsCountrySelectorViewModel,
    private val focusState: FocusManager,
) : () -> Unit {

    override fun invoke() {
        // clearSelection keeps sequenceB odd (1, then 11, 21, ...), so sequenceA is even here (32
        // on the first call) and the first branch runs.
        sequenceA = (sequenceB + 31) % 128
        if (sequenceA.rem(2) == 0) {
            clearSelection()
        } else {
            clearSelection()
            throw ArithmeticException("/ by zero")
        }
    }

    fun clearSelection() {
        sequenceA = (sequenceB + 45) % 128
        sequenceA.rem(2)
        viewModel.onClearButtonClicked()
        focusState.clearFocus(true)
        sequenceB = (sequenceA + 93) % 128
        sequenceB.rem(2)
    }

    // Counters are shared by every instance.
    private companion object {
        var sequenceA = 0
        var sequenceB = 1
    }
}
