/*
 * Supplies an AuthStatusChecker that the SDK module builds from an EventBus. get() fetches the bus
 * from its provider and hands it to the static helper, which calls the module and throws if the
 * module returns null rather than passing null on.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.sportsbook.core.config.AuthStatusChecker;
import com.cylanix.android.core.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesAuthStatusCheckerFactory implements Factory<AuthStatusChecker> {
  private final SdkModule module;

  private final Provider<EventBus> busProvider;

  public SdkModule_ProvidesAuthStatusCheckerFactory(SdkModule module,
      Provider<EventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public AuthStatusChecker get() {
    // Nothing is kept between calls: each get() asks for the bus again and runs the module method
    // again, so any reuse of one checker has to come from the module or the provider.
    return providesAuthStatusChecker(module, busProvider.get());
  }

  public static SdkModule_ProvidesAuthStatusCheckerFactory create(SdkModule module,
      Provider<EventBus> busProvider) {
    return new SdkModule_ProvidesAuthStatusCheckerFactory(module, busProvider);
  }

  public static AuthStatusChecker providesAuthStatusChecker(SdkModule instance,
      EventBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.providesAuthStatusChecker(bus));
  }
}
