/*
 * Renders a country-picker question for dynamic forms: the question text, a search field with a
 * list of country options under it, and a bottom button that submits the current state. State
 * flows one way, from the view model's state flow, which both FormsCountrySelectorScreen and
 * SearchableTextField collect. User actions go back as calls to onTextChanged,
 * onTextFieldFocusChanged and onItemSelected. The option list is shown only while the view model
 * reports the field as focused. Picking an option or tapping the clear icon clears focus, which
 * reports an unfocused field through onFocusChanged and hides the list.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState.CountryUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.BottomButtonContainer
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.EmojiView
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.PreviewData

/**
 * Builds the screen from PreviewData with both boolean flags set, while the default preview passes
 * no flags and the expanded preview passes one.
 */
@Composable
private fun Preview_FormsCountrySelectorScreen_Selected() {
    FormsCountrySelectorScreen(
        model = PreviewData.getFormsCountrySelectorViewModel(true, true),
        isAnswerChanged = false,
        saveInProgress = false,
        onSelect = {},
    )
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun Preview_FormsCountrySelectorScreen_Default() {
    FormsCountrySelectorScreen(
        model = PreviewData.getFormsCountrySelectorViewModel(),
        isAnswerChanged = false,
        saveInProgress = false,
        onSelect = {},
    )
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
internal fun Preview_FormsCountrySelectorScreen_Expanded() {
    FormsCountrySelectorScreen(
        model = PreviewData.getFormsCountrySelectorViewModel(true),
        isAnswerChanged = false,
        saveInProgress = false,
        onSelect = {},
    )
}

/**
 * isAnswerChanged and saveInProgress go straight to BottomButtonContainer together with
 * state.hasAnswer(). The button click hands the whole collected ui state to onSelect, not only the
 * chosen country, so the caller reads whatever answer the view model holds at that moment.
 */
@Composable
fun FormsCountrySelectorScreen(
    model: FormsCountrySelectorViewModel,
    isAnswerChanged: Boolean,
    saveInProgress: Boolean,
    onSelect: (FormsCountrySelectorUiState) -> Unit,
) {
    // collectAsState recomposes this screen on each emission. The onSelect lambda reads the state
    // delegate when the click happens, so it gets the latest collected value.
    val state by model.state.collectAsState()

    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(16.dp, 0.dp), verticalArrangement = Arrangement.Top) {
        Text(
            text = state.questionText,
            style = IncodeLegacyTheme.Typography.body(),
        )
        Spacer(modifier = Modifier.height(16.dp))
        SearchableTextField(model)
        // Takes the leftover vertical space in the column, which pushes the button container to
        // the bottom.
        Spacer(modifier = Modifier.weight(1f))

        BottomButtonContainer(
            isAnswerChanged,
            saveInProgress,
            state.hasAnswer(),
        ) { onSelect(state) }
    }
}

/**
 * The opt-in is needed for OutlinedTextFieldDefaults.DecorationBox, which Material3 marks as
 * experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SearchableTextField(activateSearchViewModel: FormsCountrySelectorViewModel) {
    // Collects the same state flow as the parent on its own, so changes to the text or focus
    // recompose this field independently.
    val viewState by activateSearchViewModel.state.collectAsState()
    val focusManager = LocalFocusManager.current
    // One remembered interaction source is shared by BasicTextField and the decoration box, so the
    // decoration sees the field's focus and press interactions; remember keeps the same instance
    // across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(2.dp, IncodeLegacyTheme.Color.border(), RoundedCornerShape(8.dp))
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.width(8.dp))

            // Without a selected country a placeholder icon is shown instead of the flag
            viewState.answer?.let { answer ->
                EmojiView(
                    answer.flagEmoji,
                    IncodeLegacyTheme.Typography.inputText()
                )
            } ?: Icon(
                Icons.Default.Search,
                contentDescription = null,
                tint = IncodeLegacyTheme.Color.icon()
            )

            Spacer(modifier = Modifier.width(8.dp))

            // The displayed value comes only from viewState.inputText, with no local text state.
            // Each keystroke goes through onTextChanged and appears only after the view model
            // emits the new text.
            BasicTextField(
                value = viewState.inputText,
                onValueChange = { searchedText -> activateSearchViewModel.onTextChanged(searchedText) },
                modifier = Modifier
                    .background(IncodeLegacyTheme.Color.background())
                    .fillMaxWidth()
                    .onFocusChanged { activateSearchViewModel.onTextFieldFocusChanged(it.isFocused) },
                textStyle = IncodeLegacyTheme.Typography.inputText().copy(fontWeight = FontWeight.Normal),
                singleLine = true,
                interactionSource = interactionSource,
                decorationBox = { innerTextField ->
                    OutlinedTextFieldDefaults.DecorationBox(
                        value = viewState.inputText,
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        placeholder = {},
                        trailingIcon = {
                            AnimatedVisibility(visible = viewState.inputText.isNotEmpty()) {
                                // Clearing sets the text to an empty string through the view model
                                // and then drops focus. With focus gone, isInputFieldFocused
                                // becomes false and the option list collapses.
                                IconButton(onClick = {
                                    activateSearchViewModel.onTextChanged("")
                                    focusManager.clearFocus()
                                }) {
                                    Icon(Icons.Default.Close, contentDescription = null)
                                }
                            }
                        },
                        contentPadding = PaddingValues(start = 0.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                        container = {},
                    )
                }
            )
        }

        // Visibility follows the focus flag stored in the view model, not the interaction source
        // directly, so the list depends on onTextFieldFocusChanged having been called.
        AnimatedVisibility(visible = viewState.isInputFieldFocused) {
            Divider(thickness = 2.dp, color = IncodeLegacyTheme.Color.border())
            LazyColumn {
                // Lists whatever options the view model currently exposes; any filtering by the
                // typed text happens there, not here.
                items(viewState.options) { country ->
                    OptionItem(country) {
                        // The selection is reported before focus is cleared. As a result, the view
                        // model already holds the new answer when the unfocus callback arrives and
                        // the list hides.
                        activateSearchViewModel.onItemSelected(it)
                        focusManager.clearFocus()
                    }
                }
            }
        }
    }
}

/**
 * Draws one option as a flag emoji followed by the country name. Because padding comes before
 * clickable in the modifier chain, the clickable area lies inside the 16dp horizontal and 8dp
 * vertical padding rather than covering the full padded row.
 */
@Composable
private fun OptionItem(
    state: CountryUiState,
    onClick: (state: CountryUiState) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp).clickable { onClick(state) }
    ) {
        EmojiView(state.flagEmoji, IncodeLegacyTheme.Typography.caption())
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = state.name, style = IncodeLegacyTheme.Typography.caption())
    }
}
