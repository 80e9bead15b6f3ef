/*
 * Supplies Dagger with the Retrofit from NetworkModule.providesRetrofitApiUnsecured. get() goes
 * through getRetrofit(), which asks the OkHttpClient provider for a client and hands it to the
 * static helper. In the helper, the module builds the Retrofit and
 * Preconditions.checkNotNullFromProvides turns a null result into a NullPointerException. No
 * instance is kept, so each get() calls the module again. The static counters belong to this
 * class, and each write stays in 0..127 by taking a sum modulo 128.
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
public final class NetworkModule_ProvidesRetrofitApiUnsecuredFactory implements Factory<Retrofit> {
    // Rolling counters that drive the opaque branches below.
    private static int stateMirror = 1;
    private static int stateIndex;
    private final NetworkModule module;

    // A Provider rather than a client, so the client is resolved on every build.
    private final Provider<OkHttpClient> okHttpClientProvider;

    public NetworkModule_ProvidesRetrofitApiUnsecuredFactory(NetworkModule module,
                                                             Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static NetworkModule_ProvidesRetrofitApiUnsecuredFactory create(NetworkModule module,
                                                                           Provider<OkHttpClient> okHttpClientProvider) {
        NetworkModule_ProvidesRetrofitApiUnsecuredFactory networkModule_ProvidesRetrofitApiUnsecuredFactory = new NetworkModule_ProvidesRetrofitApiUnsecuredFactory(module, okHttpClientProvider);
        // With stateIndex at its initial 0, i is 115 and odd, so the factory is returned and
        // stateMirror becomes 115.
        int i = stateIndex + 115;
        stateMirror = i % 128;
        if (!(i % 2 == 0)) {
            return networkModule_ProvidesRetrofitApiUnsecuredFactory;
        }
        throw null;
    }

    public static Retrofit providesRetrofitApiUnsecured(NetworkModule instance, OkHttpClient okHttpClient) {
        // On the create() then get() path, stateMirror is 23 here, so i is 36, z is false and the
        // Retrofit is returned.
        int i = stateMirror + 13;
        stateIndex = i % 128;
        boolean z = i % 2 != 0;
        Retrofit providesRetrofitApiUnsecured = Preconditions.checkNotNullFromProvides(instance.providesRetrofitApiUnsecured(okHttpClient));
        if (!z) {
            return providesRetrofitApiUnsecured;
        }
        throw null;
    }

    @Override // javax.inject.Provider
    public final Retrofit get() {
        // Unlike the other methods here, get() writes stateMirror from stateIndex; right after
        // create(), stateIndex is still 0, so stateMirror becomes 23.
        int i = stateIndex + 23;
        stateMirror = i % 128;
        int i2 = i % 2;
        Retrofit retrofit = getRetrofit();
        // On that path stateMirror is 23, so i3 is 62 and even, and the built Retrofit is
        // returned.
        int i3 = stateMirror + 39;
        stateIndex = i3 % 128;
        if (!(i3 % 2 != 0)) {
            return retrofit;
        }
        throw null;
    }

    public final Retrofit getRetrofit() {
        // Following that get(), stateMirror is 23, so i is 24 and even, and the build-and-return
        // line at the end is taken.
        int i = stateMirror + 1;
        stateIndex = i % 128;
        if (!(i % 2 == 0)) {
            providesRetrofitApiUnsecured(this.module, this.okHttpClientProvider.get());
            throw null;
        }
        return providesRetrofitApiUnsecured(this.module, this.okHttpClientProvider.get());
    }
}
