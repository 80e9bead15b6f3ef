package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.analytics.IAnalyticsManager;
import com.cylanix.sportsbook.core.api.DeprecationNetworkClient;
import com.cylanix.sportsbook.core.config.AuthProvider;
import com.cylanix.sportsbook.core.config.AuthStatusChecker;
import com.cylanix.sportsbook.core.config.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FlavourConfigModule_ProvidesDeprecationNetworkClientFactory implements Factory<DeprecationNetworkClient> {
  private final FlavourConfigModule module;

  private final Provider<FutureEventBus> eventBusProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  private final Provider<AuthProvider> authProviderProvider;

  private final Provider<AuthStatusChecker> authStatusCheckerProvider;

  private final Provider<IAnalyticsManager> analyticsProvider;

  public FlavourConfigModule_ProvidesDeprecationNetworkClientFactory(FlavourConfigModule module,
      Provider<FutureEventBus> eventBusProvider,
      Provider<ConfigProvider> configProviderProvider,
      Provider<AuthProvider> authProviderProvider,
      Provider<AuthStatusChecker> authStatusCheckerProvider,
      Provider<IAnalyticsManager> analyticsProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.configProviderProvider = configProviderProvider;
    this.authProviderProvider = authProviderProvider;
    this.authStatusCheckerProvider = authStatusCheckerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DeprecationNetworkClient get() {
    return providesDeprecationNetworkClient(module, eventBusProvider.get(), configProviderProvider.get(), authProviderProvider.get(), authStatusCheckerProvider.get(), analyticsProvider.get());
  }

  public static FlavourConfigModule_ProvidesDeprecationNetworkClientFactory create(FlavourConfigModule module, Provider<FutureEventBus> eventBusProvider, Provider<ConfigProvider> configProviderProvider, Provider<AuthProvider> authProviderProvider, Provider<AuthStatusChecker> authStatusCheckerProvider, Provider<IAnalyticsManager> analyticsProvider) {
    return new FlavourConfigModule_ProvidesDeprecationNetworkClientFactory(module, eventBusProvider, configProviderProvider, authProviderProvider, authStatusCheckerProvider, analyticsProvider);
  }

  public static DeprecationNetworkClient providesDeprecationNetworkClient(FlavourConfigModule instance, FutureEventBus eventBus, ConfigProvider configProvider, AuthProvider authProvider, AuthStatusChecker authStatusChecker, IAnalyticsManager analytics) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeprecationNetworkClient(eventBus, configProvider, authProvider, authStatusChecker, analytics));
  }
}
