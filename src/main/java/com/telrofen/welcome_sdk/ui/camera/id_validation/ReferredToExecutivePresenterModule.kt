package com.telrofen.welcome_sdk.ui.camera.id_validation

import dagger.Module
import dagger.Provides

@Module
class ReferredToExecutivePresenterModule(private val view: ReferredToExecutiveContract.View) {
    @Provides
    fun provideReferredToExecutiveView(): ReferredToExecutiveContract.View = view
}
