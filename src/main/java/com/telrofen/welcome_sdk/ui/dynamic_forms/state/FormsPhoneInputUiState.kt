package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms

data class FormsPhoneInputUiState(
    override val id: String,
    override val questionText: String,
    override val answer: String = "",
    val countryIso2: String? = null,
    val showError: Boolean = false,
    val actionEvent: ActionEvent? = null,
) : FormsScreenUiState<String> {
    override val formInputType get() = DynamicForms.InputType.PHONE
    val showErrorMessage: Boolean get() = showError

    /** The flag of the country the number's prefix names. */
    val flagEmoji: String? get() = countryIso2?.let(::flagEmojiOf)

    override fun hasAnswer() = answer.isNotBlank()
}

/** The regional-indicator pair that shows the flag of the country [iso2] names. */
internal fun flagEmojiOf(iso2: String): String =
    iso2.uppercase().map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
