package com.telrofen.welcome_sdk.ui.dynamic_forms.di

import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.utils.LocaleUtils
import com.telrofen.welcome_sdk.data.local.CountryIso2
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsDateInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsPhoneInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsTextInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsYesNoViewModel
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin definitions of the dynamic forms: the container's view model (its screen's close action and the
 * module come as parameters, the repository from the core module) and one view model per question page.
 */
fun dynamicFormsModule() = module {
    single { PhoneNumberUtil.createInstance(androidContext()) }
    viewModel { (actions: ActivityActionsHandler, forms: DynamicForms) ->
        DynamicFormsViewModel(androidApplication(), actions, forms, get())
    }
    viewModel { (state: FormsTextInputUiState) -> FormsTextInputViewModel(state) }
    viewModel { (state: FormsPhoneInputUiState) ->
        FormsPhoneInputViewModel(state, CountryIso2.all(), get(), LocaleUtils.getRegionCode(androidContext()))
    }
    viewModel { (state: FormsDateInputUiState) -> FormsDateInputViewModel(state) }
    viewModel { (state: FormsYesNoUiState) -> FormsYesNoViewModel(state) }
    viewModel { (state: FormsCountrySelectorUiState) -> FormsCountrySelectorViewModel(state) }
}
