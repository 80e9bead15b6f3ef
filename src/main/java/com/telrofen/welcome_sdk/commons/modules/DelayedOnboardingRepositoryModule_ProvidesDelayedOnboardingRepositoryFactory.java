/*
 * Dagger factory for the delayed-onboarding repository, tagged with the application scope. It
 * holds the module and providers for the onboarding database and the Application. createInstance
 * pulls one value from each provider and passes them, database first, to the static
 * providesDelayedOnboardingRepository, which calls the module method and rejects a null result
 * through Preconditions. get forwards to createInstance, and create builds a factory from the same
 * three arguments. Static counters shared across instances are advanced on each call, and their
 * parity selects the branch.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory implements Factory {
    /**
     * cursor starts even at 0 and sequence odd at 1. Every update adds an odd constant to the
     * other counter modulo 128, which keeps cursor even and sequence odd.
     */
    private static int cursor;
    private static int sequence = (1 % 128);
    /**
     * Providers are stored instead of instances, so the database and Application are requested
     * only when createInstance runs, and are requested again on each such call.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<DelayedOnboardingDatabase> dbProvider;
    private final DelayedOnboardingRepositoryModule module;

    public DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory(DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> provider, Provider<Application> provider2) {
        this.module = module;
        this.dbProvider = provider;
        this.applicationProvider = provider2;
    }

    public static DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory create(DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> provider, Provider<Application> provider2) {
        DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory delayedOnboardingRepositoryFactory = new DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory(module, provider, provider2);
        // With the initial sequence of 1, cursor = (1+9)%128 = 10, which is even, so the new
        // factory is returned.
        cursor = (sequence + 9) % 128;
        if (cursor % 2 == 0) {
            return delayedOnboardingRepositoryFactory;
        }
        throw null;
    }

    public static DelayedOnboardingRepository providesDelayedOnboardingRepository(DelayedOnboardingRepositoryModule instance, DelayedOnboardingDatabase delayedOnboardingDatabase, Application application) {
        cursor = (sequence + 119) % 128;
        int i = cursor % 2;
        DelayedOnboardingRepository delayedOnboardingRepository = Preconditions.checkNotNullFromProvides(instance.providesDelayedOnboardingRepository(delayedOnboardingDatabase, application));
        cursor = (sequence + 67) % 128;
        int i2 = cursor % 2;
        return delayedOnboardingRepository;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // sequence is set from an even cursor plus 67, so it is odd and the first branch returns
        // the created repository. For example, cursor 10 gives sequence 77.
        sequence = (cursor + 67) % 128;
        if (sequence % 2 != 0) {
            return createInstance();
        }
        createInstance();
        throw null;
    }

    public final DelayedOnboardingRepository createInstance() {
        cursor = (sequence + 77) % 128;
        if (cursor % 2 == 0) {
            // Java evaluates arguments left to right, so dbProvider.get runs before
            // applicationProvider.get. Here cursor = (sequence+77)%128 is even for odd sequence;
            // for example, 77 gives 154%128 = 26.
            DelayedOnboardingRepository delayedOnboardingRepository = providesDelayedOnboardingRepository(this.module, this.dbProvider.get(), this.applicationProvider.get());
            cursor = (sequence + 19) % 128;
            int i = cursor % 2;
            return delayedOnboardingRepository;
        }
        providesDelayedOnboardingRepository(this.module, this.dbProvider.get(), this.applicationProvider.get());
        throw null;
    }
}
