package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.analytics.bridges.AnalyticsManagerBridgeInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_ProvidesAnalyticsManagerBridgeInterfaceFactory implements Factory<AnalyticsManagerBridgeInterface> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvidesAnalyticsManagerBridgeInterfaceFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsManagerBridgeInterface get() {
    return providesAnalyticsManagerBridgeInterface(module);
  }

  public static AnalyticsModule_ProvidesAnalyticsManagerBridgeInterfaceFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvidesAnalyticsManagerBridgeInterfaceFactory(module);
  }

  public static AnalyticsManagerBridgeInterface providesAnalyticsManagerBridgeInterface(AnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAnalyticsManagerBridgeInterface());
  }
}
