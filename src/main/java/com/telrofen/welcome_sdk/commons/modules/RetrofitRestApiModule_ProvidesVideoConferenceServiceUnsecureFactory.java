package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/** Factory for the Named "videoConferenceServiceUnsecured" binding, scoped to ApplicationScope. */
@ScopeMetadata("com.telrofen.welcome_sdk.commons.scopes.ApplicationScope")
@QualifierMetadata({
        "javax.inject.Named"
})
@DaggerGenerated
public final class RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory implements Factory<VideoConferenceService> {
    private final RetrofitRestApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory(RetrofitRestApiModule module,
                                                                               Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public VideoConferenceService get() {
        return providesVideoConferenceServiceUnsecure(module, retrofitProvider.get());
    }

    public static RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory create(RetrofitRestApiModule module,
                                                                                             Provider<Retrofit> retrofitProvider) {
        return new RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory(module, retrofitProvider);
    }

    public static VideoConferenceService providesVideoConferenceServiceUnsecure(RetrofitRestApiModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.providesVideoConferenceServiceUnsecure(retrofit));
    }
}
