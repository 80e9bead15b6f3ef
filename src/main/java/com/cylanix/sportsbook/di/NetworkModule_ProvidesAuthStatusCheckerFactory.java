package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.config.AuthStatusChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesAuthStatusCheckerFactory implements Factory<AuthStatusChecker> {
  private final NetworkModule module;

  private final Provider<FutureEventBus> busProvider;

  public NetworkModule_ProvidesAuthStatusCheckerFactory(NetworkModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public AuthStatusChecker get() {
    return providesAuthStatusChecker(module, busProvider.get());
  }

  public static NetworkModule_ProvidesAuthStatusCheckerFactory create(NetworkModule module, Provider<FutureEventBus> busProvider) {
    return new NetworkModule_ProvidesAuthStatusCheckerFactory(module, busProvider);
  }

  public static AuthStatusChecker providesAuthStatusChecker(NetworkModule instance, FutureEventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesAuthStatusChecker(bus));
  }
}
