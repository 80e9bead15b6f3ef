/*
 * Dagger factory for the VideoConferenceService made by
 * RetrofitRestApiModule.providesVideoConferenceService from a Retrofit taken from
 * retrofitProvider. get() calls getService(), which fetches the Retrofit and calls the static
 * helper. The helper asks the module and turns a null result into a NullPointerException through
 * Preconditions.checkNotNullFromProvides. No service is held, so every get() builds again through
 * the module. Only create() writes stateMirror; every other method reads it and writes stateIndex,
 * so after create() the branch outcomes in the other methods stay fixed.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata({
        "javax.inject.Named"
})
@DaggerGenerated
public final class RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory implements Factory<VideoConferenceService> {
    // Rolling counters that drive the opaque branches below.
    private static int stateIndex;
    private static int stateMirror = 1;
    private final RetrofitRestApiModule module;

    // A Provider, so the Retrofit is fetched per build rather than captured when the factory is
    // made.
    private final Provider<Retrofit> retrofitProvider;

    public RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory(RetrofitRestApiModule module,
                                                                       Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory create(RetrofitRestApiModule module,
                                                                                     Provider<Retrofit> retrofitProvider) {
        RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory retrofitRestApiModule_ProvidesVideoConferenceServiceFactory = new RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory(module, retrofitProvider);
        // stateIndex starts at 0, so the first create() gives i of 111; this is odd, so z is true
        // and the factory is returned, with stateMirror at 111.
        int i = stateIndex + 111;
        stateMirror = i % 128;
        boolean z = !(i % 2 == 0);
        RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory retrofitRestApiModule_ProvidesVideoConferenceServiceFactory2 = retrofitRestApiModule_ProvidesVideoConferenceServiceFactory;
        if (z) {
            return retrofitRestApiModule_ProvidesVideoConferenceServiceFactory2;
        }
        int i2 = 23 / 0;
        return retrofitRestApiModule_ProvidesVideoConferenceServiceFactory2;
    }

    public static VideoConferenceService providesVideoConferenceService(RetrofitRestApiModule instance, Retrofit retrofit) {
        // With stateMirror at 111, i is 174 and even, so z is false and the checked service is
        // returned.
        int i = stateMirror + 63;
        stateIndex = i % 128;
        boolean z = !(i % 2 == 0);
        VideoConferenceService providesVideoConferenceService = Preconditions.checkNotNullFromProvides(instance.providesVideoConferenceService(retrofit));
        if (!z) {
            return providesVideoConferenceService;
        }
        throw null;
    }

    @Override // javax.inject.Provider
    public final VideoConferenceService get() {
        // With stateMirror at 111, i is 178 and even, so z is false and the branch after
        // getService() is skipped.
        int i = stateMirror + 67;
        stateIndex = i % 128;
        boolean z = i % 2 != 0;
        VideoConferenceService service = getService();
        if (z) {
            int i2 = 20 / 0;
        }
        // stateMirror is still 111, so i3 is 204 and even, and the service from getService() is
        // returned.
        int i3 = stateMirror + 93;
        stateIndex = i3 % 128;
        if (!(i3 % 2 != 0)) {
            return service;
        }
        throw null;
    }

    public final VideoConferenceService getService() {
        // getService() has no branch: it sets stateIndex around the helper call and returns the
        // helper's result.
        int i = stateMirror + 41;
        stateIndex = i % 128;
        int i2 = i % 2;
        VideoConferenceService providesVideoConferenceService = providesVideoConferenceService(this.module, this.retrofitProvider.get());
        int i3 = stateMirror + 101;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return providesVideoConferenceService;
    }
}
