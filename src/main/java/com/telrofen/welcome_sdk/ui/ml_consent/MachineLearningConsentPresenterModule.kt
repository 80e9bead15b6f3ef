package com.telrofen.welcome_sdk.ui.ml_consent

import dagger.Module
import dagger.Provides

@Module
class MachineLearningConsentPresenterModule(private val view: MachineLearningConsentContract.View) {

    @Provides
    fun provideMachineLearningConsentView(): MachineLearningConsentContract.View = view
}
