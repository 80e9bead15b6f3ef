package com.cylanix.android.awgeolocation.di;

import com.cylanix.sportsbook.core.tools.RetryCounter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the RetryCounter from the module, which takes no inputs. Each get() calls the
 * module again, because this class keeps no counter.
 */
@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesRetryCounterFactory implements Factory<RetryCounter> {
  private final SdkModule module;

  public SdkModule_ProvidesRetryCounterFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public RetryCounter get() {
    return providesRetryCounter(module);
  }

  public static SdkModule_ProvidesRetryCounterFactory create(SdkModule module) {
    return new SdkModule_ProvidesRetryCounterFactory(module);
  }

  /**
   * A null from the module fails here rather than later.
   */
  public static RetryCounter providesRetryCounter(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRetryCounter());
  }
}
