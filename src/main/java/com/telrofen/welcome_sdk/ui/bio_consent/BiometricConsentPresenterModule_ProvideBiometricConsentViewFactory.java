/*
 * Supplies the BiometricConsentContract.View provided by BiometricConsentPresenterModule, acting
 * as a Dagger Factory. get() calls view(), which passes the held module to the static
 * provideBiometricConsentView. That method asks the module for its view and rejects null through
 * Preconditions.checkNotNullFromProvides. Counter is written only as state plus an odd number, and
 * state only as counter plus an odd number. Starting from counter 1 and state 0, state stays even
 * and counter stays odd, so each branch test lands on a return.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory implements Factory {
    // Rolling counters whose parity decides which branch each method takes.
    private static int counter = 1;
    private static int state;
    /**
     * The module is fixed at construction, and every view() call asks this same module again, so
     * nothing is cached here.
     */
    private final BiometricConsentPresenterModule module;

    public BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory(BiometricConsentPresenterModule biometricConsentPresenterModule) {
        this.module = biometricConsentPresenterModule;
    }

    public static BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory create(BiometricConsentPresenterModule biometricConsentPresenterModule) {
        BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory factory = new BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory(biometricConsentPresenterModule);
        // An odd counter plus 109 is even; with counter at 1, i is 110, state becomes 110, and the
        // early return is taken.
        int i = counter + 109;
        state = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            return factory;
        }
        try {
            int i2 = 99 / 0;
            return factory;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static BiometricConsentContract.View provideBiometricConsentView(BiometricConsentPresenterModule biometricConsentPresenterModule) {
        int i = counter + 29;
        state = i % 128;
        int i2 = i % 2;
        // checkNotNullFromProvides throws if the module returns null, so a null view is never
        // handed back.
        BiometricConsentContract.View view = Preconditions.checkNotNullFromProvides(biometricConsentPresenterModule.provideBiometricConsentView());
        // Counter is odd, so counter + 3 is even (for example 1 + 3 = 4), and the return below is
        // taken.
        int i3 = counter + 3;
        state = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) == 1) {
            return view;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Object get() {
        int i = counter + 35;
        state = i % 128;
        int i2 = i % 2;
        BiometricConsentContract.View view = view();
        // State is even after view(), so state + 89 is odd; from state 0, counter becomes 89 and
        // the plain return follows.
        int i3 = state + 89;
        counter = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i4 = 69 / 0;
                return view;
            } catch (Throwable e) {
                throw e;
            }
        }
        return view;
    }

    public final BiometricConsentContract.View view() {
        // Reads state rather than counter; both state + 91 and state + 25 are odd, which keeps
        // counter odd for the next test.
        int i = state + 91;
        counter = i % 128;
        int i2 = i % 2;
        BiometricConsentContract.View provideBiometricConsentView = provideBiometricConsentView(this.module);
        int i3 = state + 25;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return provideBiometricConsentView;
    }
}
