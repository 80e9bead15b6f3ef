/*
 * Supplies the Retrofit instance by resolving an EventBus, an IAuthProvider, an AuthStatusChecker
 * and an IConfigStore. These are passed, in that order, to SdkModule.providesRetrofit. The
 * constructor and create only store the module and the four providers, and each get() resolves all
 * four again before delegating.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.config.IConfigStore;
import com.cylanix.android.awgeolocation.retrofit.IAuthProvider;
import com.cylanix.sportsbook.core.config.AuthStatusChecker;
import com.cylanix.android.core.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final SdkModule module;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Holds a Provider of IAuthProvider even though its name lacks the Provider suffix that the
   * other fields carry. It is resolved on each get() like the rest.
   */
  private final Provider<IAuthProvider> authProvider;

  private final Provider<AuthStatusChecker> authStatusCheckerProvider;

  private final Provider<IConfigStore> configStoreProvider;

  /**
   * Captures the providers without calling them, so nothing network-related is set up when the
   * factory is created.
   */
  public SdkModule_ProvidesRetrofitFactory(SdkModule module, Provider<EventBus> eventBusProvider,
      Provider<IAuthProvider> authProvider,
      Provider<AuthStatusChecker> authStatusCheckerProvider,
      Provider<IConfigStore> configStoreProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.authProvider = authProvider;
    this.authStatusCheckerProvider = authStatusCheckerProvider;
    this.configStoreProvider = configStoreProvider;
  }

  @Override
  public Retrofit get() {
    // The providers run left to right: EventBus, auth provider, auth status checker, then config
    // store.
    return providesRetrofit(module, eventBusProvider.get(), authProvider.get(), authStatusCheckerProvider.get(), configStoreProvider.get());
  }

  public static SdkModule_ProvidesRetrofitFactory create(SdkModule module,
      Provider<EventBus> eventBusProvider, Provider<IAuthProvider> authProvider,
      Provider<AuthStatusChecker> authStatusCheckerProvider,
      Provider<IConfigStore> configStoreProvider) {
    return new SdkModule_ProvidesRetrofitFactory(module, eventBusProvider, authProvider, authStatusCheckerProvider, configStoreProvider);
  }

  public static Retrofit providesRetrofit(SdkModule instance, EventBus eventBus,
      IAuthProvider authProvider, AuthStatusChecker authStatusChecker,
      IConfigStore configStore) {
    // Throws a NullPointerException if the module returns a null Retrofit, so a missing client
    // fails at injection rather than on first use.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit(eventBus, authProvider, authStatusChecker, configStore));
  }
}
