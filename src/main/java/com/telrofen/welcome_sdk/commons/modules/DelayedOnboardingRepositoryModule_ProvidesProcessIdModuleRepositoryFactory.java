/*
 * Dagger factory for the process-ID module repository, built from the onboarding module and a
 * database provider. get delegates to createInstance, which asks dbProvider for the database and
 * passes it with the module to the static providesProcessIdModuleRepository. That method calls the
 * module's method and checks the result with Preconditions.checkNotNullFromProvides. Static
 * counters shared by all instances are rewritten in every method, and branches are chosen on their
 * parity.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory implements Factory {
    /**
     * cursor starts even at 0 and sequence odd at 1. Each update adds an odd constant to the other
     * counter modulo 128, so that parity never changes.
     */
    private static int cursor;
    private static int sequence = (1 % 128);
    private final Provider<DelayedOnboardingDatabase> dbProvider;
    private final DelayedOnboardingRepositoryModule module;

    public DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory(DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> provider) {
        this.module = module;
        this.dbProvider = provider;
    }

    public static DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory create(DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> provider) {
        DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory processIdModuleRepositoryFactory = new DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory(module, provider);
        // On the first call sequence = (0+71)%128 = 71.
        sequence = (cursor + 71) % 128;
        int i = sequence % 2;
        return processIdModuleRepositoryFactory;
    }

    public static ProcessIdModuleRepository providesProcessIdModuleRepository(DelayedOnboardingRepositoryModule instance, DelayedOnboardingDatabase delayedOnboardingDatabase) {
        // Both cursor updates add an odd constant to odd sequence, for example 71+29 = 100 and
        // 71+25 = 96. Both results are even, so the repository is returned.
        cursor = (sequence + 29) % 128;
        int i = cursor % 2;
        ProcessIdModuleRepository processIdModuleRepository = Preconditions.checkNotNullFromProvides(instance.providesProcessIdModuleRepository(delayedOnboardingDatabase));
        cursor = (sequence + 25) % 128;
        if (cursor % 2 == 0) {
            return processIdModuleRepository;
        }
        throw null;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // With even cursor, sequence is odd. After createInstance, cursor = (sequence+83)%128 is
        // even; for example, 71 gives 154%128 = 26.
        sequence = (cursor + 91) % 128;
        int i = sequence % 2;
        ProcessIdModuleRepository createInstance = createInstance();
        cursor = (sequence + 83) % 128;
        int i2 = cursor % 2;
        return createInstance;
    }

    public final ProcessIdModuleRepository createInstance() {
        sequence = (cursor + 93) % 128;
        ProcessIdModuleRepository providesProcessIdModuleRepository;
        // sequence = (cursor+93)%128 is odd for even cursor, so the first branch runs. The later
        // (cursor+97)%128 is odd too, so the repository is returned.
        if (sequence % 2 != 0) {
            providesProcessIdModuleRepository = providesProcessIdModuleRepository(this.module, this.dbProvider.get());
        } else {
            providesProcessIdModuleRepository = providesProcessIdModuleRepository(this.module, this.dbProvider.get());
            int i = 7 / 0;
        }
        sequence = (cursor + 97) % 128;
        if (sequence % 2 != 0) {
            return providesProcessIdModuleRepository;
        }
        throw null;
    }
}
