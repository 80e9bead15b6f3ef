/*
 * Dagger factory for the SmileToOnboardService from
 * RetrofitRestApiModule.providesSmileToOnboardServiceUnsecure. get() calls getService(), which
 * pulls a Retrofit from retrofitProvider and passes it, with the module, to the static helper. The
 * helper calls the module, rejects null through Preconditions.checkNotNullFromProvides, and
 * returns the service up the chain. No service is cached, so repeated get() calls reach the module
 * each time. get() and getService() update the counters on both sides of their call without
 * branching, so they return whatever the helper returns.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;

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
public final class RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory implements Factory<SmileToOnboardService> {
    // Rolling counters that drive the opaque branches below.
    private static int stateMirror;
    private static int stateIndex = 1;
    // The module whose providesSmileToOnboardServiceUnsecure builds the service; getService()
    // passes it explicitly to the static helper.
    private final RetrofitRestApiModule module;

    // Resolved on every getService() call, so each build gets the Retrofit its provider hands out
    // at that moment.
    private final Provider<Retrofit> retrofitProvider;

    public RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory(RetrofitRestApiModule module,
                                                                              Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory create(RetrofitRestApiModule module,
                                                                                            Provider<Retrofit> retrofitProvider) {
        RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory retrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory = new RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory(module, retrofitProvider);
        // stateIndex starts at 1, so the first create() gives i of 100; this is even, so z is true
        // and the factory is returned, with stateMirror at 100.
        int i = stateIndex + 99;
        stateMirror = i % 128;
        boolean z = !(i % 2 != 0);
        RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory retrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory2 = retrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory;
        if (z) {
            return retrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory2;
        }
        int i2 = 66 / 0;
        return retrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory2;
    }

    public static SmileToOnboardService providesSmileToOnboardServiceUnsecure(RetrofitRestApiModule instance, Retrofit retrofit) {
        // Via create() then get(), stateMirror is 98 here, so i is 141 and stateIndex becomes 13.
        int i = stateMirror + 43;
        stateIndex = i % 128;
        int i2 = i % 2;
        SmileToOnboardService providesSmileToOnboardServiceUnsecure = Preconditions.checkNotNullFromProvides(instance.providesSmileToOnboardServiceUnsecure(retrofit));
        // The module call does not touch these counters in this class, so i3 is 211 and odd, z is
        // true, and the service is returned.
        int i3 = stateMirror + 113;
        stateIndex = i3 % 128;
        boolean z = i3 % 2 != 0;
        SmileToOnboardService smileToOnboardService = providesSmileToOnboardServiceUnsecure;
        if (z) {
            return smileToOnboardService;
        }
        throw null;
    }

    @Override // javax.inject.Provider
    public final SmileToOnboardService get() {
        // Right after create(), stateMirror is 100, so i is 165 and stateIndex becomes 37.
        int i = stateMirror + 65;
        stateIndex = i % 128;
        int i2 = i % 2;
        SmileToOnboardService service = getService();
        // stateIndex is read after getService() has set it; on the path above it is 61, so
        // stateMirror becomes 52.
        int i3 = stateIndex + 119;
        stateMirror = i3 % 128;
        int i4 = i3 % 2;
        return service;
    }

    public final SmileToOnboardService getService() {
        // With stateIndex at 37, stateMirror becomes 98 before the helper reads it.
        int i = stateIndex + 61;
        stateMirror = i % 128;
        int i2 = i % 2;
        SmileToOnboardService providesSmileToOnboardServiceUnsecure = providesSmileToOnboardServiceUnsecure(this.module, this.retrofitProvider.get());
        // The helper writes only stateIndex, so this still sees stateMirror at 98 and sets
        // stateIndex to 61.
        int i3 = stateMirror + 91;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return providesSmileToOnboardServiceUnsecure;
    }
}
