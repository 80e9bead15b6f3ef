package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms

/** The state of one question's page; [answer] is the user's answer so far. */
sealed interface FormsScreenUiState<T> {
    val id: String
    val questionText: String
    val formInputType: DynamicForms.InputType
    val answer: T

    fun hasAnswer(): Boolean
}
