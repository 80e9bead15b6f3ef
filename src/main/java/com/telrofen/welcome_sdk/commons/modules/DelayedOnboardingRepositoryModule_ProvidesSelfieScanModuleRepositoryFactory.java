/*
 * Dagger factory for the selfie-scan module repository, holding the onboarding module and a
 * database provider. get calls createInstance, which fetches the database and passes it with the
 * module to the static providesSelfieScanModuleRepository. That method calls the module's method
 * and rejects a null result through Preconditions.checkNotNullFromProvides. Static counters shared
 * across all instances are advanced on every call, and their parity picks the path taken before
 * returning.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory implements Factory {
    /**
     * cursor starts even at 0 and sequence odd at 1. Every update adds an odd constant to the
     * other counter modulo 128, which keeps cursor even and sequence odd.
     */
    private static int cursor;
    private static int sequence = (1 % 128);
    private final Provider<DelayedOnboardingDatabase> dbProvider;
    private final DelayedOnboardingRepositoryModule module;

    public DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory(DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> provider) {
        this.module = module;
        this.dbProvider = provider;
    }

    public static DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory create(DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> provider) {
        DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory selfieScanModuleRepositoryFactory = new DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory(module, provider);
        // On the first call cursor = (1+107)%128 = 108, which is even, so the factory is returned.
        cursor = (sequence + 107) % 128;
        if (cursor % 2 == 0) {
            return selfieScanModuleRepositoryFactory;
        }
        throw null;
    }

    public static SelfieScanModuleRepository providesSelfieScanModuleRepository(DelayedOnboardingRepositoryModule instance, DelayedOnboardingDatabase delayedOnboardingDatabase) {
        sequence = (cursor + 25) % 128;
        // cursor is even, so sequence = (cursor+25)%128 is odd and i is 10. For example, cursor
        // 108 gives 133%128 = 5.
        int i = sequence % 2 == 0 ? 40 : 10;
        SelfieScanModuleRepository selfieScanModuleRepository = Preconditions.checkNotNullFromProvides(instance.providesSelfieScanModuleRepository(delayedOnboardingDatabase));
        if (i == 10) {
            return selfieScanModuleRepository;
        }
        throw null;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // cursor is set from odd sequence plus 123, so it is even. After createInstance, sequence
        // = (cursor+3)%128 is odd and the repository is returned.
        cursor = (sequence + 123) % 128;
        int i = cursor % 2;
        SelfieScanModuleRepository createInstance = createInstance();
        sequence = (cursor + 3) % 128;
        if (sequence % 2 != 0) {
            return createInstance;
        }
        throw null;
    }

    public final SelfieScanModuleRepository createInstance() {
        // cursor = (sequence+93)%128 is even, so sequence = (cursor+21)%128 is odd and the
        // repository is returned directly.
        cursor = (sequence + 93) % 128;
        int i = cursor % 2;
        SelfieScanModuleRepository providesSelfieScanModuleRepository = providesSelfieScanModuleRepository(this.module, this.dbProvider.get());
        sequence = (cursor + 21) % 128;
        if (sequence % 2 == 0) {
            int i2 = 41 / 0;
        }
        return providesSelfieScanModuleRepository;
    }
}
