/*
 * Builds BiometricConsentPresenter objects from a repository provider and a view provider, acting
 * as a Dagger Factory. get() calls presenter(), which draws one repository and one view and passes
 * them to the static newInstance that runs the constructor. create only wraps the two providers.
 * State is written only as counter plus an odd number, and counter as state plus an odd number.
 * Starting from counter 1 and state 0, counter stays odd and state even, so presenter() always
 * takes its returning branch.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BiometricConsentPresenter_Factory implements Factory {
    // Rolling counters whose parity decides which branch each method takes.
    private static int state;
    private static int counter = 1;
    /**
     * Each presenter() call gets one value from this provider first, then one from viewProvider.
     */
    private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
    private final Provider<BiometricConsentContract.View> viewProvider;

    public BiometricConsentPresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<BiometricConsentContract.View> provider2) {
        this.incodeWelcomeRepositoryProvider = provider;
        this.viewProvider = provider2;
    }

    public static BiometricConsentPresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<BiometricConsentContract.View> provider2) {
        BiometricConsentPresenter_Factory factory = new BiometricConsentPresenter_Factory(provider, provider2);
        // An even state plus 77 keeps counter odd; from state 0, counter becomes 77.
        int i = state + 77;
        counter = i % 128;
        int i2 = i % 2;
        return factory;
    }

    public static BiometricConsentPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, BiometricConsentContract.View view) {
        // A new presenter is made on every call, and no reference to it is kept here.
        BiometricConsentPresenter biometricConsentPresenter = new BiometricConsentPresenter(incodeWelcomeRepository, view);
        int i = counter + 31;
        state = i % 128;
        int i2 = i % 2;
        return biometricConsentPresenter;
    }

    @Override
    public final Object get() {
        int i = counter + 75;
        state = i % 128;
        int i2 = i % 2;
        BiometricConsentPresenter presenter = presenter();
        // State is even after presenter(), so state + 67 makes counter odd again and the next call
        // follows the same path.
        int i3 = state + 67;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return presenter;
    }

    public final BiometricConsentPresenter presenter() {
        int i = counter + 79;
        state = i % 128;
        // An odd counter plus 79 is even (for example 1 + 79 = 80), so the ternary yields 72 and
        // this branch runs.
        if ((i % 2 != 0 ? 86 : 72) == 72) {
            BiometricConsentPresenter newInstance = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
            int i2 = counter + 65;
            state = i2 % 128;
            // Counter is still odd, so counter + 65 is even and gives 59; the test is false and
            // newInstance is returned.
            if ((i2 % 2 != 0 ? 64 : 59) != 59) {
                try {
                    int i3 = 7 / 0;
                    return newInstance;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return newInstance;
        }
        newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
