package com.cylanix.sportsbook.di;

import com.cylanix.android.core.StickyEventBus;
import com.cylanix.sportsbook.core.usecase.DateFactory;
import com.cylanix.sportsbook.core.usecase.StaleLocationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesStaleLocationUseCaseFactory implements Factory<StaleLocationUseCase> {
  private final AppModule module;

  private final Provider<StickyEventBus> busProvider;

  private final Provider<DateFactory> dateFactoryProvider;

  public AppModule_ProvidesStaleLocationUseCaseFactory(AppModule module,
      Provider<StickyEventBus> busProvider,
      Provider<DateFactory> dateFactoryProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.dateFactoryProvider = dateFactoryProvider;
  }

  @Override
  public StaleLocationUseCase get() {
    return providesStaleLocationUseCase(module, busProvider.get(), dateFactoryProvider.get());
  }

  public static AppModule_ProvidesStaleLocationUseCaseFactory create(AppModule module, Provider<StickyEventBus> busProvider, Provider<DateFactory> dateFactoryProvider) {
    return new AppModule_ProvidesStaleLocationUseCaseFactory(module, busProvider, dateFactoryProvider);
  }

  public static StaleLocationUseCase providesStaleLocationUseCase(AppModule instance, StickyEventBus bus, DateFactory dateFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesStaleLocationUseCase(bus, dateFactory));
  }
}
