/*
 * Dagger factory for RemoteDataSource that holds the module and four service providers, two per
 * service type. On get() it resolves all four and hands them to
 * IncodeWelcomeRepositoryModule.provideRemoteDataSource, whose result is null-checked. The @Named
 * qualifiers sit only on the module method, so the secured and unsecured split is kept here purely
 * by parameter position, and callers of create() must pass the providers in that order. Two static
 * counters, shared by all instances, are stepped mod 128 in each method, and their parity decides
 * whether a method returns.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory implements Factory {
    private static int cancelState = 1;
    private static int streamState = 0;
    /**
     * The secured provider is paired with the field smileToOnboardServiceProvider; the unsecured
     * ones have their own fields, declared in a different order from the constructor's parameters.
     */
    private final Provider<VideoConferenceService> videoConferenceServiceProvider;
    private final IncodeWelcomeRepositoryModule module;
    private final Provider<SmileToOnboardService> smileToOnboardServiceProvider;
    private final Provider<SmileToOnboardService> smileToOnboardServiceUnsecuredProvider;
    private final Provider<VideoConferenceService> videoConferenceServiceUnsecuredProvider;

    /**
     * provider and provider2 feed the secured onboarding and video services, and provider3 and
     * provider4 the unsecured ones, matching the module's parameter order.
     */
    public IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory(
      IncodeWelcomeRepositoryModule module,
      Provider<SmileToOnboardService> provider,
      Provider<VideoConferenceService> provider2,
      Provider<SmileToOnboardService> provider3,
      Provider<VideoConferenceService> provider4) {
        this.module = module;
        this.smileToOnboardServiceProvider = provider;
        this.videoConferenceServiceProvider = provider2;
        this.smileToOnboardServiceUnsecuredProvider = provider3;
        this.videoConferenceServiceUnsecuredProvider = provider4;
    }

    /**
     * Resolves all four providers in constructor order on every call. With cancelState at its
     * initial 1, i is 24 and streamState becomes 24; i3 is then 24 + 29 = 53, which is odd, so the
     * result is returned and cancelState is left at 53.
     */
    public final RemoteDataSource get_2() {
        int i = cancelState + 23;
        streamState = i % 128;
        int i2 = i % 2;
        // The provider get() calls are evaluated left to right, so the secured onboarding service
        // is requested first and the unsecured video service last.
        RemoteDataSource provideRemoteDataSource = provideRemoteDataSource(this.module, this.smileToOnboardServiceProvider.get(), this.videoConferenceServiceProvider.get(), this.smileToOnboardServiceUnsecuredProvider.get(), this.videoConferenceServiceUnsecuredProvider.get());
        int i3 = streamState + 29;
        cancelState = i3 % 128;
        if (!(i3 % 2 == 0)) {
            return provideRemoteDataSource;
        }
        throw null;
    }

    /**
     * Only constructs the factory with the five arguments; the same order rule as the constructor
     * applies, because nothing here checks which provider is secured.
     */
    public static IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory create(
      IncodeWelcomeRepositoryModule module,
      Provider<SmileToOnboardService> provider,
      Provider<VideoConferenceService> provider2,
      Provider<SmileToOnboardService> provider3,
      Provider<VideoConferenceService> provider4) {
        IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory incodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory = new IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory(module, provider, provider2, provider3, provider4);
        int i = streamState + 97;
        cancelState = i % 128;
        if ((i % 2 == 0 ? 'X' : '*') == '*') {
            return incodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public static RemoteDataSource provideRemoteDataSource(
      IncodeWelcomeRepositoryModule module,
      SmileToOnboardService smileToOnboardService,
      VideoConferenceService videoConferenceService,
      SmileToOnboardService smileToOnboardService2,
      VideoConferenceService videoConferenceService2) {
        int i = cancelState + 53;
        streamState = i % 128;
        int i2 = i % 2;
        // Arguments pass straight through in position, so smileToOnboardService2 and
        // videoConferenceService2 reach the module's unsecured parameters.
        RemoteDataSource remoteDataSource = Preconditions.checkNotNullFromProvides(module.provideRemoteDataSource(smileToOnboardService, videoConferenceService, smileToOnboardService2, videoConferenceService2));
        int i3 = streamState + 7;
        cancelState = i3 % 128;
        if ((i3 % 2 == 0 ? (char) 4 : '^') != 4) {
            return remoteDataSource;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Provider entry point called by Dagger; it returns the RemoteDataSource from get_2() as
     * Object.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        int i = cancelState + 75;
        streamState = i % 128;
        int i2 = i % 2;
        RemoteDataSource remoteDataSource = get_2();
        int i3 = cancelState + 37;
        streamState = i3 % 128;
        if (i3 % 2 == 0) {
            return remoteDataSource;
        }
        throw null;
    }
}
