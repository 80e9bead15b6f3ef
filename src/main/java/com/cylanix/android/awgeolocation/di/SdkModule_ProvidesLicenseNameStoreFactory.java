/*
 * Supplies an ILicenseNameStore by calling SdkModule.providesLicenseNameStore, which takes no
 * dependencies. The factory holds only the module reference.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.store.ILicenseNameStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesLicenseNameStoreFactory implements Factory<ILicenseNameStore> {
  private final SdkModule module;

  public SdkModule_ProvidesLicenseNameStoreFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public ILicenseNameStore get() {
    // No providers are involved, so every get() is a direct, separate call into the module method.
    return providesLicenseNameStore(module);
  }

  public static SdkModule_ProvidesLicenseNameStoreFactory create(SdkModule module) {
    return new SdkModule_ProvidesLicenseNameStoreFactory(module);
  }

  public static ILicenseNameStore providesLicenseNameStore(SdkModule instance) {
    // Throws a NullPointerException if the module returns null instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.providesLicenseNameStore());
  }
}
