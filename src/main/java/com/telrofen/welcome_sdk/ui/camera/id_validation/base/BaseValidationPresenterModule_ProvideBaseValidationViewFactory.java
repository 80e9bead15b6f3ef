/*
 * Provider of BaseValidationContract.View that hands each get() call to the module's
 * provideBaseValidationView.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BaseValidationPresenterModule_ProvideBaseValidationViewFactory implements Factory<BaseValidationContract.View> {
    private final BaseValidationPresenterModule module;

    public BaseValidationPresenterModule_ProvideBaseValidationViewFactory(BaseValidationPresenterModule module) {
        this.module = module;
    }

    public static BaseValidationPresenterModule_ProvideBaseValidationViewFactory create(BaseValidationPresenterModule module) {
        return new BaseValidationPresenterModule_ProvideBaseValidationViewFactory(module);
    }

    /**
     * Rejects a null from the module: if the module was built with a null view, this throws a
     * NullPointerException instead of passing null on.
     */
    public static BaseValidationContract.View provideBaseValidationView(BaseValidationPresenterModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideBaseValidationView());
    }

    @Override
    public BaseValidationContract.View get() {
        // Asks the module on every call, and the module returns its one stored view, so every call
        // yields the same instance.
        return provideBaseValidationView(module);
    }
}
