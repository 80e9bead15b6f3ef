/*
 * Supplies an IConfigStore from the module's no-argument providesConfigStore method; get()
 * delegates to the static helper, which throws if the module returns null.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.config.IConfigStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesConfigStoreFactory implements Factory<IConfigStore> {
  private final SdkModule module;

  public SdkModule_ProvidesConfigStoreFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public IConfigStore get() {
    // There are no dependencies to resolve, and the store comes entirely from the module. Each
    // call invokes that method again instead of reusing an earlier store.
    return providesConfigStore(module);
  }

  public static SdkModule_ProvidesConfigStoreFactory create(SdkModule module) {
    return new SdkModule_ProvidesConfigStoreFactory(module);
  }

  public static IConfigStore providesConfigStore(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesConfigStore());
  }
}
