/*
 * Takes a country-selector UI state and returns without reading it; invoke and invokeState only
 * reset sequenceB from sequenceA, which stays 1.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

object PreviewSelectedStateListener : (FormsCountrySelectorUiState) -> Unit {
    private var sequenceA = 1
    private var sequenceB = 0

    init {
        sequenceB = (sequenceA + 21) % 128
    }

    override fun invoke(state: FormsCountrySelectorUiState) {
        sequenceB = (sequenceA + 117) % 128
        // With sequenceA fixed at 1, sequenceB is 118 here and 82 after invokeState, both even, so
        // the call returns normally.
        val isSequenceBOdd = sequenceB.rem(2) != 0
        invokeState(state)
        if (isSequenceBOdd) {
            throw NullPointerException()
        }
    }

    fun invokeState(state: FormsCountrySelectorUiState) {
        sequenceB = (sequenceA + 105) % 128
        sequenceB = (sequenceA + 81) % 128
        if (sequenceB.rem(2) == 0) {
            return
        }
        throw NullPointerException()
    }
}
