package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.api.DeprecationNetworkClient;
import com.cylanix.sportsbook.core.config.AppStateProvider;
import com.cylanix.sportsbook.core.usecase.DateFactory;
import com.cylanix.sportsbook.updates.DeprecationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FlavourConfigModule_ProvideDeprecationUseCaseFactory implements Factory<DeprecationUseCase> {
  private final FlavourConfigModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<DeprecationNetworkClient> deprecationNetworkClientProvider;

  private final Provider<AppStateProvider> appStateProviderProvider;

  private final Provider<DateFactory> dateFactoryProvider;

  public FlavourConfigModule_ProvideDeprecationUseCaseFactory(FlavourConfigModule module,
      Provider<FutureEventBus> busProvider,
      Provider<DeprecationNetworkClient> deprecationNetworkClientProvider,
      Provider<AppStateProvider> appStateProviderProvider,
      Provider<DateFactory> dateFactoryProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.deprecationNetworkClientProvider = deprecationNetworkClientProvider;
    this.appStateProviderProvider = appStateProviderProvider;
    this.dateFactoryProvider = dateFactoryProvider;
  }

  @Override
  public DeprecationUseCase get() {
    return provideDeprecationUseCase(module, busProvider.get(), deprecationNetworkClientProvider.get(), appStateProviderProvider.get(), dateFactoryProvider.get());
  }

  public static FlavourConfigModule_ProvideDeprecationUseCaseFactory create(FlavourConfigModule module, Provider<FutureEventBus> busProvider, Provider<DeprecationNetworkClient> deprecationNetworkClientProvider, Provider<AppStateProvider> appStateProviderProvider, Provider<DateFactory> dateFactoryProvider) {
    return new FlavourConfigModule_ProvideDeprecationUseCaseFactory(module, busProvider, deprecationNetworkClientProvider, appStateProviderProvider, dateFactoryProvider);
  }

  public static DeprecationUseCase provideDeprecationUseCase(FlavourConfigModule instance, FutureEventBus bus, DeprecationNetworkClient deprecationNetworkClient, AppStateProvider appStateProvider, DateFactory dateFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeprecationUseCase(bus, deprecationNetworkClient, appStateProvider, dateFactory));
  }
}
