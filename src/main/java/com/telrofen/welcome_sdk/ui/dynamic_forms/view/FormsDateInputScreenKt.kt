/*
 * Renders a date question in the dynamic forms flow as a Compose screen. The view model's state
 * drives what is shown: the question, a fixed subtitle and the formatted answer. Taps on the
 * answer and the date picker's results go back to the model, and the bottom buttons pass the
 * current state out through onStateChange.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.BottomButtonContainer
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsDateInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.PreviewData
import com.telrofen.welcome_sdk.ui.theme.IncodeDialogDatePicker

@Composable
fun FormsDateInputScreen(
    model: FormsDateInputViewModel,
    isHideEnabled: Boolean,
    isFetchFilesInBackground: Boolean,
    onStateChange: (FormsDateInputUiState) -> Unit,
) {
    // collectAsState subscribes to the model's state, so every new emission recomposes the screen
    // with fresh values.
    val state by model.state.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp)
    ) {
        Text(
            text = state.questionText,
            style = IncodeLegacyTheme.Typography.title()
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.onboard_sdk_document_dynamic_forms_input_text_subtitle),
            style = (IncodeLegacyTheme.Typography.subtitle(
                arrayOf<Any>(),
                -1241480138,
                1241480138,
                System.currentTimeMillis().toInt()
            ) as TextStyle).copy(color = IncodeLegacyTheme.Color.subtitleText())
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Shows state.answerFormatted inside a bordered box, and clicking the box asks the model
        // to open the date picker.
        Text(
            text = state.answerFormatted,
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 2.dp,
                    color = IncodeLegacyTheme.Color.inputBorder(),
                    shape = RoundedCornerShape(8.dp)
                )
                .clickable(onClick = { model.onDateTextClicked() })
                .padding(16.dp, 16.dp),
            style = IncodeLegacyTheme.Typography.input().copy(fontWeight = FontWeight.Bold)
        )
        // Weight makes this spacer take whatever vertical space the Column has left, placing the
        // button container below it.
        Spacer(modifier = Modifier.weight(1f))
        // The third argument comes from state.hasAnswer(), and the trailing lambda sends the state
        // captured in this composition to onStateChange.
        BottomButtonContainer(
            isHideEnabled,
            isFetchFilesInBackground,
            state.hasAnswer()
        ) { onStateChange(state) }
        // The dialog is composed only while state.showDatePicker is true, so hiding it depends on
        // the model updating that flag.
        if (state.showDatePicker) {
            IncodeDialogDatePicker(
                remember(model) { model::onDatePickerDismiss },
                model::onDatePickerOkButtonClicked
            )
        }
    }
}

@Composable
@Preview
private fun Preview_FormsDateInputScreen() {
    // Preview uses sample model data with both flags false and a no-op state callback.
    FormsDateInputScreen(
        PreviewData.formsDateInputViewModel,
        false,
        false
    ) {}
}
