/*
 * Dagger factory for the ID-scan module repository, holding the onboarding module and a provider
 * for the onboarding database. get calls createInstance, which takes the database from dbProvider
 * and hands it with the module to the static providesIdScanModuleRepository. That method invokes
 * the module's method and passes the result through Preconditions.checkNotNullFromProvides. Static
 * counters shared by all instances are updated in each method, and their parity chooses between
 * the returning branch and the other one.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory implements Factory {
    /**
     * cursor starts odd at 1 and sequence even at 0. Each update adds an odd constant modulo 128,
     * so cursor stays odd and sequence stays even.
     */
    private static int cursor = (1 % 128);
    private static int sequence;
    private final Provider<DelayedOnboardingDatabase> dbProvider;
    private final DelayedOnboardingRepositoryModule module;

    public DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory(DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> provider) {
        this.module = module;
        this.dbProvider = provider;
    }

    public static DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory create(DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> provider) {
        DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory idScanModuleRepositoryFactory = new DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory(module, provider);
        // On the first call sequence = (1+45)%128 = 46, which is even, so the factory is returned.
        sequence = (cursor + 45) % 128;
        if (sequence % 2 == 0) {
            return idScanModuleRepositoryFactory;
        }
        throw null;
    }

    public static IdScanModuleRepository providesIdScanModuleRepository(DelayedOnboardingRepositoryModule instance, DelayedOnboardingDatabase delayedOnboardingDatabase) {
        sequence = (cursor + 113) % 128;
        // sequence = (cursor+113)%128 is even for odd cursor, so i is 0 and the repository is
        // returned. For example, cursor 1 gives 114.
        int i = sequence % 2 != 0 ? 1 : 0;
        IdScanModuleRepository idScanModuleRepository = Preconditions.checkNotNullFromProvides(instance.providesIdScanModuleRepository(delayedOnboardingDatabase));
        if (i == 0) {
            return idScanModuleRepository;
        }
        throw null;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // For odd cursor, sequence is even and the first branch runs. Afterwards cursor =
        // (sequence+63)%128 is odd again, ready for the next call.
        sequence = (cursor + 75) % 128;
        if (sequence % 2 == 0) {
            IdScanModuleRepository createInstance = createInstance();
            cursor = (sequence + 63) % 128;
            int i = cursor % 2;
            return createInstance;
        }
        createInstance();
        throw null;
    }

    public final IdScanModuleRepository createInstance() {
        sequence = (cursor + 109) % 128;
        int i = sequence % 2;
        IdScanModuleRepository providesIdScanModuleRepository = providesIdScanModuleRepository(this.module, this.dbProvider.get());
        // sequence was set even from cursor+109, so cursor = (sequence+7)%128 is odd and the
        // repository is returned.
        cursor = (sequence + 7) % 128;
        if (cursor % 2 != 0) {
            return providesIdScanModuleRepository;
        }
        throw null;
    }
}
