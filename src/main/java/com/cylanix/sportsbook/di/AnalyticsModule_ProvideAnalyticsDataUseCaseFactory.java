package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.analytics.AdvertisingIdProvider;
import com.cylanix.sportsbook.analytics.AnalyticsDataUseCase;
import com.cylanix.sportsbook.analytics.IAnalyticsManager;
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper;
import com.cylanix.sportsbook.core.config.AppStateProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_ProvideAnalyticsDataUseCaseFactory implements Factory<AnalyticsDataUseCase> {
  private final AnalyticsModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<IAnalyticsManager> analyticsProvider;

  private final Provider<AdvertisingIdProvider> advertisingIdProviderProvider;

  private final Provider<AppStateProvider> appStateProvider;

  private final Provider<ISegmentWrapper> segmentWrapperProvider;

  public AnalyticsModule_ProvideAnalyticsDataUseCaseFactory(AnalyticsModule module,
      Provider<FutureEventBus> busProvider,
      Provider<IAnalyticsManager> analyticsProvider,
      Provider<AdvertisingIdProvider> advertisingIdProviderProvider,
      Provider<AppStateProvider> appStateProvider,
      Provider<ISegmentWrapper> segmentWrapperProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.advertisingIdProviderProvider = advertisingIdProviderProvider;
    this.appStateProvider = appStateProvider;
    this.segmentWrapperProvider = segmentWrapperProvider;
  }

  @Override
  public AnalyticsDataUseCase get() {
    return provideAnalyticsDataUseCase(module, busProvider.get(), analyticsProvider.get(), advertisingIdProviderProvider.get(), appStateProvider.get(), segmentWrapperProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsDataUseCaseFactory create(AnalyticsModule module, Provider<FutureEventBus> busProvider, Provider<IAnalyticsManager> analyticsProvider, Provider<AdvertisingIdProvider> advertisingIdProviderProvider, Provider<AppStateProvider> appStateProvider, Provider<ISegmentWrapper> segmentWrapperProvider) {
    return new AnalyticsModule_ProvideAnalyticsDataUseCaseFactory(module, busProvider, analyticsProvider, advertisingIdProviderProvider, appStateProvider, segmentWrapperProvider);
  }

  public static AnalyticsDataUseCase provideAnalyticsDataUseCase(AnalyticsModule instance, FutureEventBus bus, IAnalyticsManager analytics, AdvertisingIdProvider advertisingIdProvider, AppStateProvider appState, ISegmentWrapper segmentWrapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsDataUseCase(bus, analytics, advertisingIdProvider, appState, segmentWrapper));
  }
}
