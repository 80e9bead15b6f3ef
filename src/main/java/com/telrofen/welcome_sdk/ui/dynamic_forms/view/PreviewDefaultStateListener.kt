/*
 * Takes a country-selector UI state and returns without reading it; each call only rewrites
 * sequenceB from sequenceA, which nothing here changes from 0.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

object PreviewDefaultStateListener : (FormsCountrySelectorUiState) -> Unit {
    private var sequenceA = 0
    private var sequenceB = 1

    init {
        sequenceB = (sequenceA + 71) % 128
    }

    override fun invoke(state: FormsCountrySelectorUiState) {
        sequenceB = (sequenceA + 17) % 128
        sequenceB.rem(2)
        invokeState(state)
        sequenceB = (sequenceA + 9) % 128
        // With sequenceA at 0, sequenceB is 9 here and 85 in invokeState, both odd, so each check
        // returns.
        if (sequenceB % 2 != 0) {
            return
        }
        throw ArithmeticException("/ by zero")
    }

    fun invokeState(state: FormsCountrySelectorUiState) {
        sequenceB = (sequenceA + 85) % 128
        if (sequenceB % 2 != 0) {
            return
        }
        throw NullPointerException()
    }
}
