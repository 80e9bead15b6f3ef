/*
 * Dagger factory that hands out the Application bound by ApplicationModule. get delegates to
 * createInstance, which passes the stored module to the static providesApplication; that calls the
 * module's method and wraps the result in Preconditions.checkNotNullFromProvides. Each method also
 * advances two static counters shared by every instance of this factory, and their parity picks
 * the branch that runs.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvidesApplicationFactory implements Factory {
    /**
     * cursor starts at 0 and sequence at 1. Each update adds an odd constant to the other counter
     * modulo 128, so cursor stays even and sequence stays odd.
     */
    private static int cursor;
    private static int sequence = (1 % 128);
    private final ApplicationModule module;

    public ApplicationModule_ProvidesApplicationFactory(ApplicationModule module) {
        this.module = module;
    }

    public static ApplicationModule_ProvidesApplicationFactory create(ApplicationModule module) {
        ApplicationModule_ProvidesApplicationFactory providesApplicationFactory = new ApplicationModule_ProvidesApplicationFactory(module);
        cursor = (sequence + 29) % 128;
        int i = cursor % 2;
        return providesApplicationFactory;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Trace after create has left cursor at 30: sequence becomes 45. createInstance then sets
        // cursor to 120, 114 and 8. Back here cursor becomes (45+43)%128 = 88, which is even, so
        // the application is returned.
        sequence = (cursor + 15) % 128;
        int i = sequence % 2;
        Application application = createInstance();
        cursor = (sequence + 43) % 128;
        if (cursor % 2 == 0) {
            return application;
        }
        int i2 = 40 / 0;
        return application;
    }

    public static Application providesApplication(ApplicationModule instance) {
        cursor = (sequence + 69) % 128;
        int i = cursor % 2 != 0 ? 0 : 1;
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null Application is never handed on.
        Application application = Preconditions.checkNotNullFromProvides(instance.providesApplication());
        if (i == 0) {
            int i2 = 9 / 0;
        }
        return application;
    }

    public final Application createInstance() {
        cursor = (sequence + 75) % 128;
        Application providesApplication;
        if (cursor % 2 != 0) {
            providesApplication = providesApplication(this.module);
            int i = 76 / 0;
        } else {
            providesApplication = providesApplication(this.module);
        }
        cursor = (sequence + 91) % 128;
        int i = cursor % 2;
        return providesApplication;
    }
}
