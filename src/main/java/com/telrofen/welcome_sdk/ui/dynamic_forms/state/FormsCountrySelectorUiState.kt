package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import androidx.annotation.DrawableRes
import com.telrofen.welcome_sdk.modules.DynamicForms

data class FormsCountrySelectorUiState(
    override val id: String,
    override val questionText: String,
    override val formInputType: DynamicForms.InputType,
    val allOptions: List<CountryUiState>,
    val options: List<CountryUiState> = allOptions,
    val selectedOption: CountryUiState? = null,
    val inputText: String = "",
    val isInputFieldFocused: Boolean = false,
) : FormsScreenUiState<FormsCountrySelectorUiState.CountryUiState?> {
    constructor(id: String, questionText: String, formInputType: DynamicForms.InputType, countries: List<CountryUiState>) :
        this(id, questionText, formInputType, allOptions = countries)

    override val answer: CountryUiState? get() = selectedOption

    override fun hasAnswer() = selectedOption != null

    data class CountryUiState(val code: String, val name: String, @DrawableRes val flag: Int) {
        val flagEmoji: String get() = flagEmojiOf(code)
    }
}
