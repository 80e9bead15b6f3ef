/*
 * Dagger module that builds the application-scoped RemoteDataSource from secured and unsecured
 * variants of the onboarding and video-conference services, chosen by their @Named qualifiers,
 * plus the logging flag given at construction. The static counters are stepped after construction
 * and do not change the returned object.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class IncodeWelcomeRepositoryModule {
    private static int cancelState = 0;
    private static int dispatchState = 1;
    /**
     * Fixed when the module is created and passed into every RemoteDataSource it builds.
     */
    boolean enableLogging;

    public IncodeWelcomeRepositoryModule(boolean enableLogging) {
        this.enableLogging = enableLogging;
    }

    /**
     * The argument order to RemoteDataSource is secured onboarding, secured video, unsecured
     * onboarding, unsecured video, then the flag. Swapping two arguments of the same type would
     * still compile, so only the qualifiers and this order keep them apart.
     */
    @Provides
    @ApplicationScope
    public RemoteDataSource provideRemoteDataSource(
            @Named("smileToOnboardServiceSecured") SmileToOnboardService smileToOnboardServiceSecured,
            @Named("videoConferenceServiceSecured") VideoConferenceService videoConferenceServiceSecured,
            @Named("smileToOnboardServiceUnsecured") SmileToOnboardService smileToOnboardServiceUnSecured,
            @Named("videoConferenceServiceUnsecured") VideoConferenceService videoConferenceServiceUnSecured) {
        RemoteDataSource remoteDataSource = new RemoteDataSource(smileToOnboardServiceSecured, videoConferenceServiceSecured, smileToOnboardServiceUnSecured, videoConferenceServiceUnSecured, this.enableLogging);
        int i = dispatchState + 67;
        cancelState = i % 128;
        int i2 = i % 2;
        return remoteDataSource;
    }
}
