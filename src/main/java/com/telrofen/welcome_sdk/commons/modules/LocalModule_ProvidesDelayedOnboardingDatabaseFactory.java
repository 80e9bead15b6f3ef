/*
 * A Dagger factory for LocalModule.providesDelayedOnboardingDatabase, with the same shape as the
 * other module factories. create keeps the module and an Application provider. get calls
 * getInstance, which looks up the Application and delegates to the static provider method, and
 * that method null-checks the database the module builds. Static counters are stepped modulo 128
 * at each step, and their parity gates the returns.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class LocalModule_ProvidesDelayedOnboardingDatabaseFactory implements Factory {
    private static int nextCounter = 1;
    private static int counter = 0;
    private final Provider<Application> applicationProvider;
    private final LocalModule module;

    public LocalModule_ProvidesDelayedOnboardingDatabaseFactory(LocalModule localModule, Provider<Application> provider) {
        this.module = localModule;
        this.applicationProvider = provider;
    }

    public static LocalModule_ProvidesDelayedOnboardingDatabaseFactory create(LocalModule localModule, Provider<Application> provider) {
        LocalModule_ProvidesDelayedOnboardingDatabaseFactory localModule_ProvidesDelayedOnboardingDatabaseFactory = new LocalModule_ProvidesDelayedOnboardingDatabaseFactory(localModule, provider);
        // With the initial nextCounter of 1, i is 22, which is even, so z becomes false and the
        // factory is returned.
        int i = (nextCounter + 21) % 128;
        counter = i;
        boolean z = true;
        if (!(i % 2 != 0)) {
            z = false;
        }
        if (z) {
            throw null;
        }
        return localModule_ProvidesDelayedOnboardingDatabaseFactory;
    }

    public static DelayedOnboardingDatabase providesDelayedOnboardingDatabase(LocalModule localModule, Application application) {
        int i = (counter + 77) % 128;
        nextCounter = i;
        int i1 = i % 2;
        // A null database from the module makes checkNotNullFromProvides throw a
        // NullPointerException here.
        DelayedOnboardingDatabase delayedOnboardingDatabase = Preconditions.checkNotNullFromProvides(localModule.providesDelayedOnboardingDatabase(application));
        int i2 = (counter + 51) % 128;
        nextCounter = i2;
        int i3 = i2 % 2;
        return delayedOnboardingDatabase;
    }

    @Override
    public final Object get() {
        // Trace for a first get with no earlier calls: i = 42 makes z true, and getInstance sets
        // counter to 72. This method then sets nextCounter to (72 + 77) % 128 = 21 and then to (72
        // + 51) % 128 = 123. Back in getInstance, (72 + 87) % 128 = 31 is odd, so the database is
        // returned.
        int i = (nextCounter + 41) % 128;
        counter = i;
        boolean z = false;
        if (i % 2 == 0) {
            z = true;
        }
        if (z) {
            DelayedOnboardingDatabase delayedOnboardingDatabase = getInstance();
            int i2 = (nextCounter + 81) % 128;
            counter = i2;
            int i3 = i2 % 2;
            return delayedOnboardingDatabase;
        }
        getInstance();
        throw null;
    }

    public final DelayedOnboardingDatabase getInstance() {
        int i = (nextCounter + 71) % 128;
        counter = i;
        int i1 = i % 2;
        // A new database object is built on every call. Any reuse relies on the singleton scope
        // the component applies, not on this factory.
        DelayedOnboardingDatabase providesDelayedOnboardingDatabase = providesDelayedOnboardingDatabase(this.module, this.applicationProvider.get());
        int i2 = (counter + 87) % 128;
        nextCounter = i2;
        if (i2 % 2 == 0) {
            int i3 = 42 / 0;
        }
        return providesDelayedOnboardingDatabase;
    }
}
