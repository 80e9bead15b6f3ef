/*
 * Supplies a BaseSignatureFormActivity with its presenter via Dagger field injection. The create
 * factory wraps a presenter provider. The untyped injectMembers casts its argument and delegates
 * to the typed overload, which asks the provider for a presenter and passes it to the static
 * injectMBaseSignatureFormPresenter. That static method assigns the activity's field directly. Two
 * static counters shared by every injector instance are rewritten along the way.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseSignatureFormActivity_MembersInjector implements MembersInjector {
    /**
     * Every update stores a sum taken modulo 128, so after any call both counters hold values from
     * 0 to 127.
     */
    private static int dispatchHint = 0;
    private static int expiryCheckDigit = 1;
    /**
     * Queried on each typed injectMembers call rather than at construction, so whether activities
     * share one presenter depends on the provider's binding.
     */
    private final Provider<BaseSignatureFormPresenter> mBaseSignatureFormPresenterProvider;

    public BaseSignatureFormActivity_MembersInjector(Provider<BaseSignatureFormPresenter> mBaseSignatureFormPresenterProvider) {
        this.mBaseSignatureFormPresenterProvider = mBaseSignatureFormPresenterProvider;
    }

    /**
     * Each call builds a separate injector around the given provider.
     */
    public static MembersInjector<BaseSignatureFormActivity> create(Provider<BaseSignatureFormPresenter> mBaseSignatureFormPresenterProvider) {
        BaseSignatureFormActivity_MembersInjector baseSignatureFormActivity_MembersInjector = new BaseSignatureFormActivity_MembersInjector(mBaseSignatureFormPresenterProvider);
        int i = dispatchHint + 37;
        expiryCheckDigit = i % 128;
        int i2 = i % 2;
        return baseSignatureFormActivity_MembersInjector;
    }

    /**
     * Writes the field directly, so callers that already hold a presenter can inject it without an
     * injector instance.
     */
    @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.signature_form.base.BaseSignatureFormActivity.mBaseSignatureFormPresenter")
    public static void injectMBaseSignatureFormPresenter(BaseSignatureFormActivity baseSignatureFormActivity, BaseSignatureFormPresenter baseSignatureFormPresenter) {
        int i = dispatchHint + 75;
        expiryCheckDigit = i % 128;
        int i1 = i % 2;
        baseSignatureFormActivity.mBaseSignatureFormPresenter = baseSignatureFormPresenter;
        int i2 = dispatchHint + 33;
        expiryCheckDigit = i2 % 128;
        if (!(i2 % 2 == 0)) {
            return;
        }
        throw null;
    }

    @Override
    public final void injectMembers(Object obj) {
        int i = expiryCheckDigit + 107;
        dispatchHint = i % 128;
        boolean z = i % 2 != 0;
        // A ClassCastException is thrown here if obj is not a BaseSignatureFormActivity.
        injectMembers((BaseSignatureFormActivity) obj);
        if (!z) {
            int i2 = dispatchHint + 1;
            expiryCheckDigit = i2 % 128;
            if (!(i2 % 2 == 0)) {
                return;
            }
            int i3 = 96 / 0;
            return;
        }
        throw null;
    }

    public final void injectMembers(BaseSignatureFormActivity baseSignatureFormActivity) {
        int i = expiryCheckDigit + 41;
        dispatchHint = i % 128;
        int i2 = i % 2;
        // The presenter is obtained at injection time and assigned in the same step.
        injectMBaseSignatureFormPresenter(baseSignatureFormActivity, this.mBaseSignatureFormPresenterProvider.get());
        int i3 = dispatchHint + 43;
        expiryCheckDigit = i3 % 128;
        int i4 = i3 % 2;
    }
}
