/*
 * Drives a searchable country picker whose state each handler replaces via copy: typing narrows
 * the options by name, selecting fills the text and drops focus, and clearing empties both.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import androidx.lifecycle.viewModelScope

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState.CountryUiState

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FormsCountrySelectorViewModel(
    uiState: FormsCountrySelectorUiState
) : BaseFormsViewModel<FormsCountrySelectorUiState>(uiState) {
    fun onTextFieldFocusChanged(isFocused: Boolean) {
        viewModelScope.launch {
            // Apply the focus change after a short delay
            delay(300)
            _state.value = _state.value.copy(isInputFieldFocused = isFocused)
        }
    }

    fun onTextChanged(newText: String) {
        // Filters from allOptions rather than the current options, so deleting characters widens
        // the list again, and empty text keeps every option.
        val filteredCountries = _state.value.allOptions
            .filter { it.name.lowercase().contains(newText.lowercase()) }

        _state.value = _state.value.copy(
            inputText = newText,
            options = filteredCountries
        )
    }

    fun onItemSelected(selectedCountry: CountryUiState) {
        _state.value = _state.value.copy(
            selectedOption = selectedCountry,
            inputText = selectedCountry.name,
            isInputFieldFocused = false
        )
    }

    fun onClearButtonClicked() {
        _state.value = _state.value.copy(selectedOption = null, inputText = "", isInputFieldFocused = false)
    }
}
