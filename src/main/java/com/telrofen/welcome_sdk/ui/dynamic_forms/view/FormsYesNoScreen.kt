/*
 * Renders a yes/no question from a view model's state flow as two radio options, with back and
 * next buttons at the bottom. Picking an option calls the view model, whose new state flows back
 * through state collection and redraws the selection, so the screen holds no answer of its own.
 * Next is enabled from the state's own answer check and hands the current state to the caller.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.extensions.isFalse
import com.telrofen.welcome_sdk.commons.extensions.isTrue
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.BottomButtonContainer
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsYesNoViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.PreviewData

/**
 * **FormsYesNoScreen** (Yes/No screen) displays a yes/no question
 * with a "yes" and a "no" answer option.
 */
@Composable
fun FormsYesNoScreen(
    viewModel: FormsYesNoViewModel,
    showBackButton: Boolean,
    showNextButton: Boolean,
    onNextClicked: (FormsYesNoUiState) -> Unit,
) {
    // Collecting the flow makes every state the view model emits recompose the column, so both
    // radios and the Next button track the latest answer.
    val viewState by viewModel.state.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title comes from the state, while the subtitle below is a fixed string resource.
        Text(text = viewState.questionText, style = IncodeLegacyTheme.Typography.title())
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.onboard_sdk_document_dynamic_forms_single_select_subtitle),
            style = IncodeLegacyTheme.Typography.body().copy(color = IncodeLegacyTheme.Color.secondaryText())
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Remembering the click lambda per view model keeps the same instance across
        // recompositions, so the option is not handed a new callback each time the state changes.
        AnswerOption(
            text = stringResource(R.string.onboard_sdk_results_yes),
            selected = viewState.answer.isTrue(),
            onClick = remember(viewModel) { { viewModel.onAnswerSelected(true) } }
        )
        // The No option sends false, where Yes sends true; each radio shows as selected by
        // checking the state's answer against its own value.
        AnswerOption(
            text = stringResource(R.string.onboard_sdk_results_no),
            selected = viewState.answer.isFalse(),
            onClick = remember(viewModel) { { viewModel.onAnswerSelected(false) } }
        )
        // Pushes the bottom buttons to the end of the column
        Spacer(modifier = Modifier.weight(1f))
        // The callback is remembered on both the caller's lambda and viewState, so it is rebuilt
        // on each new state and Next always passes the state shown, not a stale one.
        BottomButtonContainer(
            showNextButton = showNextButton,
            showBackButton = showBackButton,
            primaryButtonEnabled = viewState.hasAnswer(),
            onNextClicked = remember(onNextClicked, viewState) { { onNextClicked(viewState) } },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AnswerOption(text: String, selected: Boolean, onClick: () -> Unit) {
    // The vertical padding on each row sets the spacing between the two options.
    Row(
        modifier = Modifier
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Drops the minimum touch target so the radio button sits close to its label
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            // The radio's own click is the only handler, so tapping the label text does not select
            // it.
            RadioButton(
                selected = selected,
                onClick = onClick,
                modifier = Modifier.padding(vertical = 4.dp)
            )
        }
        Spacer(modifier = Modifier.width(10.dp))
        // The label keeps body typography, with the gap set by the 10dp spacer before it.
        Text(text = text, style = IncodeLegacyTheme.Typography.body().copy())
    }
}

/**
 * Preview for **FormsYesNoScreen**.
 */
@Composable
private fun Preview_FormsYesNoScreen() {
    // Both buttons are hidden and Next does nothing, so only the question and options render, with
    // data from PreviewData.
    FormsYesNoScreen(
        viewModel = PreviewData.formsYesNoViewModel,
        showBackButton = false,
        showNextButton = false,
        onNextClicked = {}
    )
}
