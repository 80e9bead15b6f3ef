/*
 * Tracks whether a date picker is shown and which date was confirmed, toggling visibility on
 * click, dismiss and confirm.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState

import java.util.Date

class FormsDateInputViewModel(
    uiState: FormsDateInputUiState
) : BaseFormsViewModel<FormsDateInputUiState>(uiState) {

    fun onDateTextClicked() {
        _state.value = _state.value.copy(showDatePicker = true)
    }

    fun onDatePickerDismiss() {
        _state.value = _state.value.copy(showDatePicker = false)
    }

    fun onDatePickerOkButtonClicked(selectedTimestamp: Long?) {
        // A null timestamp is handled as a dismiss, keeping the earlier date.
        selectedTimestamp ?: return onDatePickerDismiss()

        _state.value = _state.value.copy(selectedDate = Date(selectedTimestamp))
        _state.value = _state.value.copy(showDatePicker = false)
    }
}
