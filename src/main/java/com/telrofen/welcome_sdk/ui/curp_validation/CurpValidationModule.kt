/*
 * Supplies the view given to the constructor to Dagger, so injected consumers receive that
 * instance.
 */
package com.telrofen.welcome_sdk.ui.curp_validation

import dagger.Module
import dagger.Provides

@Module
class CurpValidationModule(private val view: CurpValidationContract.View) {


    @Provides
    fun provideCurpValidationView(): CurpValidationContract.View {
        return view
    }
}
