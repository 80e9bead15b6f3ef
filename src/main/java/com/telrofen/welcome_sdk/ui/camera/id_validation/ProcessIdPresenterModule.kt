package com.telrofen.welcome_sdk.ui.camera.id_validation

import dagger.Module
import dagger.Provides

@Module
class ProcessIdPresenterModule(private val view: ProcessIdContract.View) {

    @Provides
    fun provideProcessIdView(): ProcessIdContract.View = view
}
