/*
 * Gives Dagger the SSL configuration object from NetworkModule.providesSSLConfig. get() calls
 * getConfig(), which calls the static providesSSLConfig helper, which asks the module. Unlike the
 * Retrofit factories, there is no null check, so a null from the module reaches injection sites
 * unchanged, as the @Nullable marks allow. The two static counters belong to this class alone, and
 * every write stays in 0..127.
 */
package com.telrofen.welcome_sdk.commons.modules;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.IncodeWelcome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesSSLConfigFactory implements Factory<IncodeWelcome.SSLConfig> {
    // Rolling counters that drive the opaque branches below.
    private static int stateMirror;
    private static int stateIndex = 1;
    private final NetworkModule module;

    public NetworkModule_ProvidesSSLConfigFactory(NetworkModule module) {
        this.module = module;
    }

    public static NetworkModule_ProvidesSSLConfigFactory create(NetworkModule module) {
        NetworkModule_ProvidesSSLConfigFactory networkModule_ProvidesSSLConfigFactory = new NetworkModule_ProvidesSSLConfigFactory(module);
        // stateIndex starts at 1, so the first create() gives i of 88 and sets stateMirror to 88;
        // the parity is computed but no branch reads it.
        int i = stateIndex + 87;
        stateMirror = i % 128;
        int i2 = i % 2;
        return networkModule_ProvidesSSLConfigFactory;
    }

    @Nullable
    public static IncodeWelcome.SSLConfig providesSSLConfig(NetworkModule instance) {
        // Along create() then get(), stateMirror is 70 here, so i is 111 and odd, and z is false.
        int i = stateMirror + 41;
        stateIndex = i % 128;
        boolean z = i % 2 == 0;
        // The module's result is passed on without Preconditions, so null is a valid outcome of
        // this helper.
        IncodeWelcome.SSLConfig providesSSLConfig = instance.providesSSLConfig();
        if (z) {
            int i4 = 61 / 0;
        }
        int i2 = stateMirror + 125;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return providesSSLConfig;
    }

    @Override // javax.inject.Provider
    @Nullable
    public final IncodeWelcome.SSLConfig get() {
        // Right after create(), stateMirror is 88, so stateIndex becomes 85 before getConfig()
        // reads it.
        int i = stateMirror + 125;
        stateIndex = i % 128;
        int i2 = i % 2;
        IncodeWelcome.SSLConfig config = getConfig();
        int i3 = stateMirror + 27;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return config;
    }

    @Nullable
    public final IncodeWelcome.SSLConfig getConfig() {
        // With stateIndex at 85, stateMirror becomes 70, which is the value providesSSLConfig then
        // reads.
        int i = stateIndex + 113;
        stateMirror = i % 128;
        int i2 = i % 2;
        IncodeWelcome.SSLConfig providesSSLConfig = providesSSLConfig(this.module);
        int i3 = stateIndex + 9;
        stateMirror = i3 % 128;
        int i4 = i3 % 2;
        return providesSSLConfig;
    }
}
