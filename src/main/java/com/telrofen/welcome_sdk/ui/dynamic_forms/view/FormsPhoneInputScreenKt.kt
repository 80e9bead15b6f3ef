/*
 * Renders a dynamic-form question that asks for a phone number, driven by the view model's state.
 * The screen shows the question, a subtitle, the phone field, an animated invalid-number message
 * and a bottom button. Typing goes to model.onTextChanged and button clicks go to
 * model.onButtonClicked. When the state's actionEvent becomes SUBMIT, a LaunchedEffect hands the
 * whole state to onAction. The field formats the number only on screen through
 * PhoneNumberVisualTransformation, so the stored answer stays unformatted.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.commons.utils.LocaleUtils
import com.telrofen.welcome_sdk.ui.dynamic_forms.PhoneNumberVisualTransformation
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.ActionEvent
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.BottomButtonContainer
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.EmojiView
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsPhoneInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.PreviewData
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.compose.koinInject

@Composable
fun FormsPhoneInputScreen(
    model: FormsPhoneInputViewModel,
    shouldDisplayVerboseError: Boolean,
    shouldDisplayVerboseErrorForm: Boolean,
    onAction: (FormsPhoneInputUiState) -> Unit,
) {
    // collectAsState makes the screen recompose each time the model emits a new state, and .value
    // reads the current snapshot.
    val value = model.state.collectAsState().value
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 16.dp)) {
        Text(
            text = value.questionText,
            style = IncodeLegacyTheme.Typography.title(),
        )
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.onboard_sdk_document_dynamic_forms_input_text_subtitle),
            style = IncodeLegacyTheme.Typography.subtitle().copy(color = IncodeLegacyTheme.Color.secondaryText())
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Only the new text is forwarded and the field's selection is discarded, because
        // PhoneTextField rebuilds the value with the cursor at the end.
        value.let { PhoneTextField(value = it, function = { model.onTextChanged(it.text) }) }

        AnimatedVisibility(value.showErrorMessage) {
            Text(
                text = stringResource(R.string.onboard_sdk_document_dynamic_forms_invalid_phone_number),
            )
        }

        // Weight 1f takes the remaining vertical space in the Column, placing the button container
        // after it.
        Spacer(modifier = Modifier.weight(1f))
        // The third argument tells the container whether the state holds an answer, as reported by
        // hasAnswer().
        BottomButtonContainer(
            shouldDisplayVerboseError,
            shouldDisplayVerboseErrorForm,
            value.hasAnswer(),
        ) { model.onButtonClicked() }
    }
    // The effect is keyed on actionEvent, so it restarts only when that value changes; two
    // consecutive states that both carry SUBMIT call onAction once, not twice.
    LaunchedEffect(value.actionEvent) {
        if (value.actionEvent == ActionEvent.SUBMIT) {
            onAction(value)
        }
    }
}

@Composable
private fun PhoneTextField(value: FormsPhoneInputUiState, function: (TextFieldValue) -> Unit) {
    // The region code read from the current context is passed to the visual transformation, which
    // uses it with the injected PhoneNumberUtil to format the digits.
    val phoneCountries = LocaleUtils.getRegionCode(LocalContext.current)
    val shape = RoundedCornerShape(8.dp)
    Row(
        modifier = Modifier
            .border(
                2.dp,
                IncodeLegacyTheme.Color.border(),
                shape
            )
            .padding(16.dp)
    ) {
        // The flag and its spacer appear only when flagEmoji is non-null, so no gap is left before
        // the field otherwise.
        value.flagEmoji?.let {
            EmojiView(
                it,
                IncodeLegacyTheme.Typography.inputText()
            )
            Spacer(modifier = Modifier.width(8.dp))
        }

        // Remembered so the same interaction source survives recomposition instead of being
        // recreated on each pass.
        val interactionSource = remember { MutableInteractionSource() }

        // A new TextFieldValue is built on every recomposition with the selection collapsed at the
        // end of the answer, for example TextRange(3) for "555"; any cursor move the user makes is
        // replaced on the next state.
        BasicTextField(
            value = TextFieldValue(
                text = value.answer,
                selection = TextRange(value.answer.length)
            ),
            onValueChange = function,
            modifier = Modifier
                .fillMaxWidth()
                .background(IncodeLegacyTheme.Color.inputBackground(), shape),
            textStyle = IncodeLegacyTheme.Typography.inputText().copy(fontWeight = FontWeight.Bold),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone
            ),
            singleLine = true,
            visualTransformation = PhoneNumberVisualTransformation(phoneCountries, koinInject<PhoneNumberUtil>()),
            interactionSource = interactionSource,
        )
    }
}

@Preview
@Composable
private fun Preview_FormsPhoneInputScreen() {
    // The preview builds a model from PreviewData, ignores submissions and turns both
    // verbose-error flags off.
    PreviewData.getFormsPhoneInputViewModel(LocalContext.current).let {
        FormsPhoneInputScreen(
            model = it,
            onAction = {},
            shouldDisplayVerboseError = false,
            shouldDisplayVerboseErrorForm = false,
        )
    }
}
