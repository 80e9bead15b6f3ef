package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms

data class FormsYesNoUiState(
    override val id: String,
    override val questionText: String,
    override val answer: Boolean? = null,
) : FormsScreenUiState<Boolean?> {
    override val formInputType get() = DynamicForms.InputType.YESNO

    override fun hasAnswer() = answer != null
}
