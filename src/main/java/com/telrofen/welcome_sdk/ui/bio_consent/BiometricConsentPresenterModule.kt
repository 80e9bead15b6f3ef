/*
 * Hands the View passed to the constructor to Dagger, so classes injected from it receive that
 * same instance.
 */
package com.telrofen.welcome_sdk.ui.bio_consent

import dagger.Module
import dagger.Provides

@Module
class BiometricConsentPresenterModule(val view: BiometricConsentContract.View) {

    @Provides
    fun provideBiometricConsentView(): BiometricConsentContract.View = view
}
