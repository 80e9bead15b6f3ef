/*
 * Dagger factory for the SmileToOnboardService built by
 * RetrofitRestApiModule.providesSmileToOnboardService from a Retrofit supplied through
 * retrofitProvider. get() calls getService(), which fetches the Retrofit and calls the static
 * helper. The helper invokes the module and turns a null result into a NullPointerException via
 * Preconditions.checkNotNullFromProvides. Nothing is stored, so each get() builds a service again,
 * and reuse under ApplicationScope is left to the component. The counters are private to this
 * class, and each write is a sum modulo 128.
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
public final class RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory implements Factory<SmileToOnboardService> {
    // Rolling counters that drive the opaque branches below.
    private static int stateIndex = 1;
    private static int stateMirror;

    private final RetrofitRestApiModule module;

    // Kept as a Provider so the Retrofit is looked up for each build, not when the factory is
    // made.
    private final Provider<Retrofit> retrofitProvider;

    public RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory(RetrofitRestApiModule module,
                                                                      Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory create(RetrofitRestApiModule module,
                                                                                    Provider<Retrofit> retrofitProvider) {
        RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory retrofitRestApiModule_ProvidesSmileToOnboardServiceFactory = new RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory(module, retrofitProvider);
        // stateMirror starts at 0, so the first create() sets stateIndex to 117; no branch uses
        // the parity.
        int i = stateMirror + 117;
        stateIndex = i % 128;
        int i2 = i % 2;
        return retrofitRestApiModule_ProvidesSmileToOnboardServiceFactory;
    }

    public static SmileToOnboardService providesSmileToOnboardService(RetrofitRestApiModule instance, Retrofit retrofit) {
        // The helper reads stateIndex and writes only stateMirror, which matters to the checks in
        // getService() that run after it.
        int i = stateIndex + 5;
        stateMirror = i % 128;
        int i2 = i % 2;
        SmileToOnboardService providesSmileToOnboardService = Preconditions.checkNotNullFromProvides(instance.providesSmileToOnboardService(retrofit));
        int i3 = stateIndex + 25;
        stateMirror = i3 % 128;
        int i4 = i3 % 2;
        return providesSmileToOnboardService;
    }

    @Override // javax.inject.Provider
    public final SmileToOnboardService get() {
        // Right after create(), stateIndex is 117, so i is 226 and even, and getService()'s result
        // is returned; stateMirror becomes 98.
        int i = stateIndex + 109;
        stateMirror = i % 128;
        if (!(i % 2 != 0)) {
            return getService();
        }
        getService();
        throw null;
    }

    public final SmileToOnboardService getService() {
        // After that get(), stateMirror is 98, so i is 153 and odd, and the first branch is taken;
        // stateIndex becomes 25.
        int i = stateMirror + 55;
        stateIndex = i % 128;
        if (!(i % 2 == 0)) {
            SmileToOnboardService providesSmileToOnboardService = providesSmileToOnboardService(this.module, this.retrofitProvider.get());
            // The helper left stateIndex at 25, so i2 is 58 and even, and the service is returned.
            int i2 = stateIndex + 33;
            stateMirror = i2 % 128;
            if (!(i2 % 2 != 0)) {
                return providesSmileToOnboardService;
            }
            throw null;
        }
        providesSmileToOnboardService(this.module, this.retrofitProvider.get());
        throw null;
    }
}
