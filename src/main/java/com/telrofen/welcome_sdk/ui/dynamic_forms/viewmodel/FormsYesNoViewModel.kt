/*
 * Records the chosen yes/no value as the step's answer by copying the shared state, with no
 * validation.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState

class FormsYesNoViewModel(uiState: FormsYesNoUiState) :
    BaseFormsViewModel<FormsYesNoUiState>(uiState) {

    fun onAnswerSelected(newValue: Boolean) {
        _state.value = _state.value.copy(
            answer = newValue
        )
    }
}
