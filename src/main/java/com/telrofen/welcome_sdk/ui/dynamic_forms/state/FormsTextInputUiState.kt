package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms

data class FormsTextInputUiState(
    override val id: String,
    override val questionText: String,
    override val formInputType: DynamicForms.InputType,
    val textInputType: TextInputType,
    override val answer: String = "",
    val shouldValidate: Boolean = true,
    val showError: Boolean = false,
    val actionEvent: ActionEvent? = null,
) : FormsScreenUiState<String> {
    val showErrorMessage: Boolean get() = showError

    override fun hasAnswer() = answer.isNotBlank()
}
