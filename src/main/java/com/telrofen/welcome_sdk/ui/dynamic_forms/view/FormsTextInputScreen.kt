/*
 * Renders one dynamic-form question as a text input driven by a view model. The screen collects
 * the model's state flow, picks a keyboard from the input type, and shows the question, a fixed
 * subtitle, an input field, an optional error line and the bottom buttons. Each edit goes to
 * model::onTextChanged and each button click goes to model.onButtonClicked(). When the state's
 * actionEvent becomes SUBMIT, an effect passes that whole state to onStateChanged.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme.Color
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme.Typography
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.ActionEvent
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.BottomButtonContainer
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.IncodeTextField
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsTextInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.PreviewData

/**
 * The caller decides whether the buttons are disabled and whether back is enabled; results only
 * leave this screen through onStateChanged.
 */
@Composable
internal fun FormsTextInputScreen(
    model: FormsTextInputViewModel,
    buttonsDisabled: Boolean,
    enableBackButton: Boolean,
    onStateChanged: (FormsTextInputUiState) -> Unit,
) {

    // Each new value from model.state recomposes the screen, so every branch below reads the
    // latest answer, type and error flag.
    val state by model.state.collectAsState()
    // The `when` is used as an expression, so it must cover every TextInputType; adding a new type
    // will not compile until it is mapped here. CPF shares the plain text keyboard with TEXT.
    val keyboardType =
        when (state.textInputType) {
            TextInputType.TEXT, TextInputType.CPF -> KeyboardType.Text
            TextInputType.NUMBER -> KeyboardType.Number
            TextInputType.EMAIL -> KeyboardType.Email
        }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = state.questionText,
            style = Typography.h3(),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(
                id = R.string.onboard_sdk_document_dynamic_forms_input_text_subtitle
            ),
            style = Typography.labelRegular()
                .copy(color = Color.secondaryText()),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Only TEXT gets a multi-line field fixed at 120dp. NUMBER, EMAIL and CPF use the
        // single-field call below with default sizing.
        if (state.textInputType == TextInputType.TEXT) {
            IncodeTextField(
                value = state.answer,
                onValueChange = model::onTextChanged,
                modifier = Modifier.height(120.dp),
                singleLine = false,
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType)
            ) {}
        } else {
            IncodeTextField(
                value = state.answer,
                onValueChange = model::onTextChanged,
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType)
            ) {
                // Only CPF places its hint text in the field's trailing content lambda. NUMBER and
                // EMAIL leave that slot empty.
                if (state.textInputType == TextInputType.CPF) {
                    Text(
                        text = stringResource(
                            id = R.string.onboard_sdk_document_dynamic_forms_input_cpf_hint
                        ),
                        style = Typography.input()
                            .copy(color = Color.textField()),
                    )
                }
            }
        }
        AnimatedVisibility(visible = state.showErrorMessage) {
            Spacer(modifier = Modifier.height(8.dp))
            // EMAIL and CPF each have their own format message. TEXT and NUMBER fall through to an
            // empty string, so for them an error shows no visible text.
            val message = when (state.textInputType) {
                TextInputType.EMAIL -> stringResource(R.string.onboard_sdk_ekyc_email_format_not_valid_message)
                TextInputType.CPF -> stringResource(R.string.onboard_sdk_ekyc_tax_id_format_not_valid_message_us)
                else -> ""
            }
            Text(
                text = message,
                style = Typography.labelRegular()
                    .copy(color = Color.error())
            )
        }
        // Push the button container to the bottom
        Spacer(Modifier.weight(1f))
        // The third argument is recomputed from state.hasAnswer() on every recomposition, so it
        // follows each edit. A click only calls the model; submission is reported later by the
        // effect below.
        BottomButtonContainer(
            buttonsDisabled,
            enableBackButton,
            state.hasAnswer(),
            { model.onButtonClicked() },
        )
    }
    // The effect is keyed on actionEvent, so it reruns only when that value changes. A SUBMIT that
    // stays SUBMIT does not call onStateChanged again; it fires once per transition.
    LaunchedEffect(state.actionEvent) {
        if (state.actionEvent == ActionEvent.SUBMIT) {
            onStateChanged(state)
        }
    }
}

@Preview
@Composable
private fun Preview_FormTextInputScreen_InputText() {
    // The preview takes its model from PreviewData, with both button flags off and a no-op
    // callback, so it never reports a submission.
    FormsTextInputScreen(
        model = PreviewData.getFormsTextInputViewModel(),
        buttonsDisabled = false,
        enableBackButton = false,
        onStateChanged = {}
    )
}
