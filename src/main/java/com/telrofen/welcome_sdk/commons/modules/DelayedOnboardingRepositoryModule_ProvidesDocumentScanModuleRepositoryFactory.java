/*
 * Dagger factory for the document-scan module repository, built from the onboarding module and a
 * database provider. get calls createInstance, which fetches the database from dbProvider and
 * passes it with the module to the static providesDocumentScanModuleRepository. That method calls
 * the module's method and passes the result through Preconditions.checkNotNullFromProvides, so a
 * null result raises an exception instead of being returned. Two static counters shared across
 * instances are rewritten on every call, and their parity decides which branch runs.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory implements Factory {
    /**
     * Here cursor starts odd at 1 and sequence even at 0. Each update adds an odd constant to the
     * other counter modulo 128, so cursor stays odd and sequence stays even.
     */
    private static int cursor = (1 % 128);
    private static int sequence;
    private final Provider<DelayedOnboardingDatabase> dbProvider;
    private final DelayedOnboardingRepositoryModule module;

    public DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory(DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> provider) {
        this.module = module;
        this.dbProvider = provider;
    }

    public static DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory create(DelayedOnboardingRepositoryModule module, Provider<DelayedOnboardingDatabase> provider) {
        DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory documentScanModuleRepositoryFactory = new DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory(module, provider);
        // On the first call sequence = (1+93)%128 = 94.
        sequence = (cursor + 93) % 128;
        int i = sequence % 2;
        return documentScanModuleRepositoryFactory;
    }

    public static DocumentScanModuleRepository providesDocumentScanModuleRepository(DelayedOnboardingRepositoryModule instance, DelayedOnboardingDatabase delayedOnboardingDatabase) {
        // cursor becomes odd here, for example (94+115)%128 = 81, so i is 72 and the returning
        // path is taken.
        cursor = (sequence + 115) % 128;
        int i = cursor % 2 == 0 ? 65 : 72;
        DocumentScanModuleRepository documentScanModuleRepository = Preconditions.checkNotNullFromProvides(instance.providesDocumentScanModuleRepository(delayedOnboardingDatabase));
        if (i == 65) {
            int i2 = 73 / 0;
        }
        sequence = (cursor + 93) % 128;
        int i2 = sequence % 2;
        return documentScanModuleRepository;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // sequence is even, so cursor is odd and the first branch returns the created repository.
        cursor = (sequence + 41) % 128;
        DocumentScanModuleRepository createInstance;
        if (cursor % 2 != 0) {
            createInstance = createInstance();
        } else {
            createInstance = createInstance();
            int i = 7 / 0;
        }
        return createInstance;
    }

    public final DocumentScanModuleRepository createInstance() {
        sequence = (cursor + 79) % 128;
        int i = sequence % 2;
        // The database is fetched from the provider on each call, and the static method both
        // builds the repository and checks it for null.
        DocumentScanModuleRepository providesDocumentScanModuleRepository = providesDocumentScanModuleRepository(this.module, this.dbProvider.get());
        sequence = (cursor + 67) % 128;
        int i2 = sequence % 2;
        return providesDocumentScanModuleRepository;
    }
}
