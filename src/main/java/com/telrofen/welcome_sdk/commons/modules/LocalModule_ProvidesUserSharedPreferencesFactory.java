/*
 * A Dagger factory for LocalModule.providesUserSharedPreferences. create stores the module and an
 * Application provider. get delegates to getInstance, which fetches the Application and calls the
 * static provider method, and that method rejects a null SharedPreferences through
 * Preconditions.checkNotNullFromProvides. The static counter pair is stepped modulo 128 around
 * each call, and its parity selects the branch.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class LocalModule_ProvidesUserSharedPreferencesFactory implements Factory {
    private static int counter = 0;
    private static int nextCounter = 1;
    private final Provider<Application> applicationProvider;
    private final LocalModule module;

    public LocalModule_ProvidesUserSharedPreferencesFactory(LocalModule localModule, Provider<Application> provider) {
        this.module = localModule;
        this.applicationProvider = provider;
    }

    public static LocalModule_ProvidesUserSharedPreferencesFactory create(LocalModule localModule, Provider<Application> provider) {
        LocalModule_ProvidesUserSharedPreferencesFactory localModule_ProvidesUserSharedPreferencesFactory = new LocalModule_ProvidesUserSharedPreferencesFactory(localModule, provider);
        // From the initial nextCounter of 1, i is 74, which is even, so the new factory is
        // returned and counter becomes 74.
        int i = (nextCounter + 73) % 128;
        counter = i;
        if (!(i % 2 != 0)) {
            return localModule_ProvidesUserSharedPreferencesFactory;
        }
        throw null;
    }

    public static SharedPreferences providesUserSharedPreferences(LocalModule localModule, Application application) {
        int i = (nextCounter + 121) % 128;
        counter = i;
        boolean z = i % 2 == 0;
        // The module is called before z is tested, so the preferences file is opened whichever
        // branch follows.
        SharedPreferences sharedPreferences = Preconditions.checkNotNullFromProvides(localModule.providesUserSharedPreferences(application));
        if (z) {
            int i2 = (nextCounter + 19) % 128;
            counter = i2;
            int i3 = i2 % 2;
            return sharedPreferences;
        }
        throw null;
    }

    @Override
    public final Object get() {
        // Trace after create: counter 74 gives i = 3, which is odd. getInstance sets nextCounter
        // to (74 + 125) % 128 = 71. The static method gets 64 and sets counter to 90. Then (90 +
        // 119) % 128 = 81 is odd, so the preferences are returned.
        int i = (counter + 57) % 128;
        nextCounter = i;
        boolean z = false;
        if (i % 2 != 0) {
            z = true;
        }
        if (z) {
            return getInstance();
        }
        getInstance();
        throw null;
    }

    public final SharedPreferences getInstance() {
        int i = (counter + 125) % 128;
        nextCounter = i;
        int i1 = i % 2;
        // The Application provider is queried on every call, and the module opens the same named
        // preferences file each time.
        SharedPreferences providesUserSharedPreferences = providesUserSharedPreferences(this.module, this.applicationProvider.get());
        int i2 = (counter + 119) % 128;
        nextCounter = i2;
        if (i2 % 2 != 0) {
            return providesUserSharedPreferences;
        }
        throw null;
    }
}
