/*
 * Sets the presenter field of a BiometricConsentActivity from a Provider, acting as Dagger's
 * MembersInjector for that activity. create wraps a provider. injectMembers(Object) casts its
 * argument and delegates to the typed overload, which draws one presenter and hands it to the
 * static injectPresenter that writes the field. Each method also moves two static counters modulo
 * 128. Counter starts at 1 and is only ever rewritten to an odd value, so every parity test lands
 * on the plain path.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BiometricConsentActivity_MembersInjector implements MembersInjector {
    // Rolling counters whose parity decides which branch each method takes.
    private static int counter = 1;
    /**
     * Written by the methods here but never read, so only counter feeds the branch tests.
     */
    private static int state;
    /**
     * Queried once per injectMembers call; the injector itself keeps no presenter.
     */
    private final Provider<BiometricConsentPresenter> presenterProvider;

    public BiometricConsentActivity_MembersInjector(Provider<BiometricConsentPresenter> provider) {
        this.presenterProvider = provider;
    }

    /**
     * Refreshes state only and leaves counter unchanged; with counter at 1, state becomes 14.
     */
    public static MembersInjector<BiometricConsentActivity> create(Provider<BiometricConsentPresenter> provider) {
        BiometricConsentActivity_MembersInjector injector = new BiometricConsentActivity_MembersInjector(provider);
        int i = counter + 13;
        state = i % 128;
        int i2 = i % 2;
        return injector;
    }

    @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.bio_consent.BiometricConsentActivity.presenter")
    public static void injectPresenter(BiometricConsentActivity biometricConsentActivity, BiometricConsentPresenter biometricConsentPresenter) {
        // Counter is rewritten below only when counter + 71 is even, and then it is set to an odd
        // value, so it stays odd. For example, from 1 we get 72 and i3 = 0, then 72 + 95 = 167 and
        // counter = 39.
        int i = counter + 71;
        int i2 = i % 128;
        state = i2;
        int i3 = i % 2;
        int i4 = 1;
        // Because counter is odd, i3 is 0 and this is the branch that assigns the field.
        if ((i3 != 0 ? 0 : 1) == 1) {
            biometricConsentActivity.presenter = biometricConsentPresenter;
            i2 += 95;
            counter = i2 % 128;
            // The value 167, and every later i2 + 95, is odd, so this test is false and the plain
            // return is reached.
            if ((i2 % 2 != 0 ? 0 : i4) != 0) {
                try {
                    int i5 = 44 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        biometricConsentActivity.presenter = biometricConsentPresenter;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void injectMembers(Object obj) {
        // Touches only state, so the typed overload sees the same counter parity.
        int i = counter + 55;
        state = i % 128;
        int i2 = i % 2;
        // A non-activity argument makes this cast throw ClassCastException, while a null one
        // passes the cast and reaches the field write.
        injectMembers((BiometricConsentActivity) obj);
        int i3 = counter + 65;
        state = i3 % 128;
        int i4 = i3 % 2;
    }

    public final void injectMembers(BiometricConsentActivity biometricConsentActivity) {
        int i = counter + 123;
        state = i % 128;
        // Counter is odd, so counter + 123 is even (for example 1 + 123 = 124), and the else
        // branch below is taken.
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            injectPresenter(biometricConsentActivity, this.presenterProvider.get());
            try {
                int i2 = 75 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            // get() is called exactly once per injection, and the activity receives whatever that
            // call returns.
            injectPresenter(biometricConsentActivity, this.presenterProvider.get());
        }
    }
}
