package com.telrofen.welcome_sdk.ui.dynamic_forms.state

/** The page the forms container shows: the current question, whether it is the last, whether its answer is being sent. */
data class FormsContainerUiState(
    val questionUiState: FormsScreenUiState<*>,
    val isLast: Boolean,
    val isLoading: Boolean = false,
)
