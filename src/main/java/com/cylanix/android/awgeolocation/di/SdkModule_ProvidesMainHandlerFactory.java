/*
 * Supplies an android.os.Handler from SdkModule.providesMainHandler, which takes no dependencies.
 */
package com.cylanix.android.awgeolocation.di;

import android.os.Handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesMainHandlerFactory implements Factory<Handler> {
  private final SdkModule module;

  public SdkModule_ProvidesMainHandlerFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    // Each get() calls straight into the module, and this class keeps no Handler between calls.
    return providesMainHandler(module);
  }

  public static SdkModule_ProvidesMainHandlerFactory create(SdkModule module) {
    return new SdkModule_ProvidesMainHandlerFactory(module);
  }

  public static Handler providesMainHandler(SdkModule instance) {
    // A null Handler from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesMainHandler());
  }
}
