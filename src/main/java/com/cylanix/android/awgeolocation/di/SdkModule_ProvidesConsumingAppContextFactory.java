/*
 * Supplies the Android Context that the module returns from providesConsumingAppContext, with no
 * other inputs. The static helper throws if the module hands back null.
 */
package com.cylanix.android.awgeolocation.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesConsumingAppContextFactory implements Factory<Context> {
  private final SdkModule module;

  public SdkModule_ProvidesConsumingAppContextFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Whether the same Context comes back each time depends only on the module method, because
    // nothing here stores the result.
    return providesConsumingAppContext(module);
  }

  public static SdkModule_ProvidesConsumingAppContextFactory create(SdkModule module) {
    return new SdkModule_ProvidesConsumingAppContextFactory(module);
  }

  public static Context providesConsumingAppContext(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesConsumingAppContext());
  }
}
