package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import android.content.Context
import com.telrofen.welcome_sdk.data.local.CountryIso2
import com.telrofen.welcome_sdk.modules.DynamicForms.InputType
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState.CountryUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/** Sample questions for the forms' previews. */
internal object PreviewData {
    private val countries = listOf(CountryUiState("MX", "Mexico", 0), CountryUiState("US", "United States", 0))

    fun getFormsTextInputViewModel() =
        FormsTextInputViewModel(FormsTextInputUiState("name", "What is your name?", InputType.TEXT, TextInputType.TEXT))

    fun getFormsPhoneInputViewModel(context: Context) = FormsPhoneInputViewModel(
        FormsPhoneInputUiState("phone", "What is your phone number?"), CountryIso2.all(),
        PhoneNumberUtil.createInstance(context), "US"
    )

    val formsYesNoViewModel get() = FormsYesNoViewModel(FormsYesNoUiState("employed", "Are you employed?"))

    val formsDateInputViewModel get() = FormsDateInputViewModel(FormsDateInputUiState("birth", "When were you born?"))

    fun getFormsCountrySelectorViewModel(expanded: Boolean = false, selected: Boolean = false) =
        FormsCountrySelectorViewModel(
            FormsCountrySelectorUiState("country", "Where do you live?", InputType.COUNTRY, countries).copy(
                isInputFieldFocused = expanded, selectedOption = countries.first().takeIf { selected }
            )
        )
}
