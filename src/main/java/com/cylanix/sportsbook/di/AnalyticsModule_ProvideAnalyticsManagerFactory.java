package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.analytics.IAnalyticsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_ProvideAnalyticsManagerFactory implements Factory<IAnalyticsManager> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideAnalyticsManagerFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public IAnalyticsManager get() {
    return provideAnalyticsManager(module);
  }

  public static AnalyticsModule_ProvideAnalyticsManagerFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideAnalyticsManagerFactory(module);
  }

  public static IAnalyticsManager provideAnalyticsManager(AnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsManager());
  }
}
