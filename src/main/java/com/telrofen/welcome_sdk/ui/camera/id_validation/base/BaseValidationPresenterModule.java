/*
 * Binds the view passed to the constructor as BaseValidationContract.View, so the presenter
 * receives that exact instance.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import dagger.Provides;

@dagger.Module
public class BaseValidationPresenterModule {

    private final BaseValidationContract.View mView;

    public BaseValidationPresenterModule(BaseValidationContract.View view) {
        mView = view;
    }

    @Provides
    BaseValidationContract.View provideBaseValidationView() {
        return mView;
    }
}
