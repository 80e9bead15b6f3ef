/*
 * Takes a country-selector UI state and returns without reading it; invoke and invokeState only
 * advance the two counters.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

object PreviewExpandedStateListener : (FormsCountrySelectorUiState) -> Unit {
    private var sequenceA = 1
    private var sequenceB = 0

    init {
        sequenceB = (sequenceA + 93) % 128
    }

    override fun invoke(state: FormsCountrySelectorUiState) {
        sequenceB = (sequenceA + 75) % 128
        // Read before invokeState overwrites sequenceB; sequenceA stays odd (1, 3, 5, ...), so
        // this is even (76 first) and invoke returns.
        val isSequenceBOdd = sequenceB.rem(2) != 0
        invokeState(state)
        if (!isSequenceBOdd) {
            return
        }
        throw NullPointerException()
    }

    fun invokeState(state: FormsCountrySelectorUiState) {
        sequenceA = (sequenceB + 55) % 128
        // First call: 76 + 55 = 131 wraps to sequenceA 3, giving sequenceB 118, even, so this
        // returns.
        sequenceB = (sequenceA + 115) % 128
        if (sequenceB % 2 == 0) {
            return
        }
        throw NullPointerException()
    }
}
