package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The dynamic forms' container: the page of the current question, with its own view model (from
 * dynamicFormsModule); the page's answer goes to [model], which sends it and moves on. Continue is hidden
 * while an answer is being sent.
 */
@Composable
internal fun DynamicFormsScreen(model: DynamicFormsViewModel) {
    val state by model.state.collectAsState()
    val showNext = !state.isLoading
    when (val question = state.questionUiState) {
        is FormsTextInputUiState ->
            FormsTextInputScreen(koinViewModel(key = question.id) { parametersOf(question) }, showNext, false, model::onButtonClicked)
        is FormsPhoneInputUiState ->
            FormsPhoneInputScreen(koinViewModel(key = question.id) { parametersOf(question) }, showNext, false, model::onButtonClicked)
        is FormsDateInputUiState ->
            FormsDateInputScreen(koinViewModel(key = question.id) { parametersOf(question) }, showNext, false, model::onButtonClicked)
        is FormsYesNoUiState ->
            FormsYesNoScreen(koinViewModel(key = question.id) { parametersOf(question) }, false, showNext, model::onButtonClicked)
        is FormsCountrySelectorUiState ->
            FormsCountrySelectorScreen(koinViewModel(key = question.id) { parametersOf(question) }, showNext, false, model::onButtonClicked)
    }
}
