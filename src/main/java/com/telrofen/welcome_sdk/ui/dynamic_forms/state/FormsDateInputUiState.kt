package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms
import java.text.DateFormat
import java.util.Date

data class FormsDateInputUiState(
    override val id: String,
    override val questionText: String,
    val selectedDate: Date? = null,
    val showDatePicker: Boolean = false,
) : FormsScreenUiState<Date?> {
    override val formInputType get() = DynamicForms.InputType.DATE
    override val answer: Date? get() = selectedDate
    val answerFormatted: String get() = selectedDate?.let(DateFormat.getDateInstance()::format).orEmpty()

    override fun hasAnswer() = selectedDate != null
}
