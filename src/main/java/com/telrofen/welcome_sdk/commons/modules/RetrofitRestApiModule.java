/*
 * Declares four application-scoped Dagger bindings that turn a named Retrofit into service
 * interfaces. Video conference and smile-to-onboard services are each built once from the Retrofit
 * named securedRetrofit and once from the one named unsecuredRetrofit. Each method calls
 * Retrofit.create, which builds an implementation of the interface from the Retrofit it was given.
 * A secured and an unsecured binding of the same interface therefore differ only in that Retrofit.
 * Consumers choose between them with the @Named value on the method.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;

/**
 * The generated factories call these instance methods directly, passing the module and the
 * Retrofit they resolved.
 */
@dagger.Module
public class RetrofitRestApiModule {
    // Rolling counters that drive the opaque branches below.
    private static int stateIndex = 1;
    private static int stateMirror;

    @ApplicationScope
    @Provides
    @Named("videoConferenceServiceSecured")
    public VideoConferenceService providesVideoConferenceService(@Named("securedRetrofit") Retrofit retrofit) {
        // With stateMirror at its initial 0, i is 41 and odd, so z is true and the service is
        // returned.
        int i = stateMirror + 41;
        stateIndex = i % 128;
        boolean z = i % 2 != 0;
        VideoConferenceService service = retrofit.create(VideoConferenceService.class);
        if (z) {
            return service;
        }
        throw null;
    }

    @ApplicationScope
    @Provides
    @Named("videoConferenceServiceUnsecured")
    public VideoConferenceService providesVideoConferenceServiceUnsecure(@Named("unsecuredRetrofit") Retrofit retrofit) {
        // This method has no branch: it sets stateIndex before and after building and always
        // returns the created service.
        int i = stateMirror + 121;
        stateIndex = i % 128;
        int i2 = i % 2;
        VideoConferenceService service = retrofit.create(VideoConferenceService.class);
        int i3 = stateMirror + 125;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return service;
    }

    @ApplicationScope
    @Provides
    @Named("smileToOnboardServiceSecured")
    public SmileToOnboardService providesSmileToOnboardService(@Named("securedRetrofit") Retrofit retrofit) {
        // Same branch-free pattern as above; the qualifier on the parameter, not this body,
        // decides which Retrofit is used.
        int i = stateMirror + 115;
        stateIndex = i % 128;
        int i2 = i % 2;
        SmileToOnboardService service = retrofit.create(SmileToOnboardService.class);
        int i3 = stateMirror + 99;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return service;
    }

    @ApplicationScope
    @Provides
    @Named("smileToOnboardServiceUnsecured")
    public SmileToOnboardService providesSmileToOnboardServiceUnsecure(@Named("unsecuredRetrofit") Retrofit retrofit) {
        // With stateIndex at its initial 1, i is 72 and even, so z is true and the service is
        // returned; this is the only method here that writes stateMirror.
        int i = stateIndex + 71;
        stateMirror = i % 128;
        boolean z = !(i % 2 != 0);
        SmileToOnboardService smileToOnboardService = retrofit.create(SmileToOnboardService.class);
        if (z) {
            int i2 = stateIndex + 43;
            stateMirror = i2 % 128;
            int i3 = i2 % 2;
            return smileToOnboardService;
        }
        throw null;
    }
}
