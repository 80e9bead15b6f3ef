/*
 * Hands Dagger a Retrofit by feeding the OkHttpClient from the injected provider into
 * NetworkModule.providesRetrofitApi. get() calls getRetrofit(), which fetches the client and
 * passes it, with the module, to the static providesRetrofitApi helper. That helper calls the
 * module and turns a null result into a NullPointerException through
 * Preconditions.checkNotNullFromProvides. Nothing is cached here, so every get() builds through
 * the module again, and any singleton reuse is up to the component that reads the ScopeMetadata.
 * The two static counters are shared by all instances of this class, and each write keeps them in
 * 0..127 by taking a sum modulo 128.
 */
package com.telrofen.welcome_sdk.commons.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
        "javax.inject.Named"
})
@DaggerGenerated
public final class NetworkModule_ProvidesRetrofitApiFactory implements Factory<Retrofit> {
    // Rolling counters that drive the opaque branches below.
    private static int stateMirror = 1;
    // Only create() writes stateMirror; the other methods read it and write stateIndex, so once
    // create() has run, their branch choices stay fixed until create() runs again.
    private static int stateIndex;
    private final NetworkModule module;

    // Held as a Provider so the client is looked up each time a Retrofit is built, not when the
    // factory is made.
    private final Provider<OkHttpClient> okHttpClientProvider;

    public NetworkModule_ProvidesRetrofitApiFactory(NetworkModule module,
                                                    Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static NetworkModule_ProvidesRetrofitApiFactory create(NetworkModule module,
                                                                  Provider<OkHttpClient> okHttpClientProvider) {
        NetworkModule_ProvidesRetrofitApiFactory networkModule_ProvidesRetrofitApiFactory = new NetworkModule_ProvidesRetrofitApiFactory(module, okHttpClientProvider);
        // With stateIndex at its initial 0, i is 11 and odd, so the new factory is returned at
        // once and stateMirror becomes 11.
        int i = stateIndex + 11;
        stateMirror = i % 128;
        if (!(i % 2 == 0)) {
            return networkModule_ProvidesRetrofitApiFactory;
        }
        int i2 = 51 / 0;
        return networkModule_ProvidesRetrofitApiFactory;
    }

    public static Retrofit providesRetrofitApi(NetworkModule instance, OkHttpClient okHttpClient) {
        // With stateMirror at 11 after create(), i is 62 and even, so c is 'L' and the checked
        // Retrofit is returned.
        int i = stateMirror + 51;
        stateIndex = i % 128;
        char c = i % 2 != 0 ? '?' : 'L';
        Retrofit providesRetrofitApi = Preconditions.checkNotNullFromProvides(instance.providesRetrofitApi(okHttpClient));
        if (c == '?') {
            throw null;
        }
        return providesRetrofitApi;
    }

    @Override // javax.inject.Provider
    public final Retrofit get() {
        int i = stateMirror + 97;
        stateIndex = i % 128;
        int i2 = i % 2;
        Retrofit retrofit = getRetrofit();
        int i3 = stateMirror + 113;
        stateIndex = i3 % 128;
        if (!(i3 % 2 != 0)) {
            return retrofit;
        }
        throw null;
    }

    public final Retrofit getRetrofit() {
        // With stateMirror at 11, i is 86 and even, so the final line builds and returns the
        // Retrofit.
        int i = stateMirror + 75;
        stateIndex = i % 128;
        if (!(i % 2 == 0)) {
            providesRetrofitApi(this.module, this.okHttpClientProvider.get());
            throw null;
        }
        return providesRetrofitApi(this.module, this.okHttpClientProvider.get());
    }
}
