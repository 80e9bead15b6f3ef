/*
 * Dagger module that keeps the Application given to its constructor and provides it as a singleton
 * binding; providesApplication also rewrites two static counters on each call and returns the
 * stored instance on the branch their parity selects.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {
    private static int sequence = 1;
    private static int cursor;
    Application mApplication;


    public ApplicationModule(Application application) {
        this.mApplication = application;
    }

    @Provides
    @Singleton
    Application providesApplication() {
        // sequence starts odd at 1, and cursor is always odd sequence plus 9, so it is even;
        // sequence then becomes even cursor plus 71, odd again. On the first call cursor =
        // (1+9)%128 = 10 and sequence = (10+71)%128 = 81, so the stored application is returned.
        cursor = (sequence + 9) % 128;
        if (cursor % 2 == 0) {
            Application application = this.mApplication;
            sequence = (cursor + 71) % 128;
            if (sequence % 2 != 0) {
                return application;
            }
            int i = 19 / 0;
            return application;
        }
        throw null;
    }
}
