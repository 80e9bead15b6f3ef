/*
 * Runs one text-input step of a dynamic form. Typing stores the new answer and hides any error. A
 * button press requests submission at once when validation is off; otherwise it first checks the
 * answer against the rule for the step's input type. Every change replaces the immutable state
 * held in the base class's _state with a copy.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import com.telrofen.welcome_sdk.commons.utils.ValidationUtils
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.ActionEvent
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType

internal class FormsTextInputViewModel(uiState: FormsTextInputUiState) :
    BaseFormsViewModel<FormsTextInputUiState>(uiState) {

    fun onTextChanged(newText: String) {
        // Remove error when value is being modified
        _state.value = _state.value.copy(
            answer = newText,
            showError = false
        )
    }

    fun onButtonClicked() {
        // When validation is off, the answer is submitted as it stands, whatever it holds.
        if (!_state.value.shouldValidate) {
            _state.value = _state.value.copy(
                actionEvent = ActionEvent.SUBMIT
            )
            return
        }

        // A failed check only sets showError, so no submit event is raised until the text is
        // edited and the button is pressed again.
        if (validInput) {
            _state.value = _state.value.copy(
                actionEvent = ActionEvent.SUBMIT
            )
        } else {
            _state.value = _state.value.copy(
                showError = true
            )
        }
    }

    /**
     * This is recomputed on every read, and input types other than TEXT and NUMBER always pass.
     */
    private val validInput: Boolean
        get() {
            val string = state.value.answer
            return when (_state.value.textInputType) {
                TextInputType.TEXT -> ValidationUtils.isValidText(string)
                TextInputType.NUMBER -> ValidationUtils.isValidNumber(string)
                else -> true
            }
        }
}
