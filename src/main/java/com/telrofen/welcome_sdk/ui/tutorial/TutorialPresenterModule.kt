/*
 * Dagger module that supplies the given view to the tutorial presenters, which inject
 * TutorialContract.View.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import dagger.Module
import dagger.Provides

@Module
class TutorialPresenterModule(val mView: TutorialContract.View) {

    @Provides
    fun provideTutorialPresenterView(): TutorialContract.View {
        return mView
    }
}
