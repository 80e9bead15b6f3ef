package com.cylanix.sportsbook.di;

import com.cylanix.android.awsdkutils.arch.crash.CrashReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_ProvideCrashReporterFactory implements Factory<CrashReporter> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideCrashReporterFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public CrashReporter get() {
    return provideCrashReporter(module);
  }

  public static AnalyticsModule_ProvideCrashReporterFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideCrashReporterFactory(module);
  }

  public static CrashReporter provideCrashReporter(AnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrashReporter());
  }
}
