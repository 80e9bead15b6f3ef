/*
 * Supplies an androidx Lifecycle from SdkModule.providesProcessLifecycle, which takes no
 * dependencies.
 */
package com.cylanix.android.awgeolocation.di;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesProcessLifecycleFactory implements Factory<Lifecycle> {
  private final SdkModule module;

  public SdkModule_ProvidesProcessLifecycleFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Lifecycle get() {
    // Delegates on every call, because this class holds no Lifecycle of its own.
    return providesProcessLifecycle(module);
  }

  public static SdkModule_ProvidesProcessLifecycleFactory create(SdkModule module) {
    return new SdkModule_ProvidesProcessLifecycleFactory(module);
  }

  public static Lifecycle providesProcessLifecycle(SdkModule instance) {
    // Throws a NullPointerException if the module returns null instead of a Lifecycle.
    return Preconditions.checkNotNullFromProvides(instance.providesProcessLifecycle());
  }
}
