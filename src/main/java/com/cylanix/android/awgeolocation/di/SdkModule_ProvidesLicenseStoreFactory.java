/*
 * Supplies an ILicenseStore from SdkModule.providesLicenseStore, which needs no other
 * dependencies. Only the module reference is kept.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.store.ILicenseStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesLicenseStoreFactory implements Factory<ILicenseStore> {
  private final SdkModule module;

  public SdkModule_ProvidesLicenseStoreFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public ILicenseStore get() {
    // Each get() calls the module again, since this class caches nothing.
    return providesLicenseStore(module);
  }

  public static SdkModule_ProvidesLicenseStoreFactory create(SdkModule module) {
    return new SdkModule_ProvidesLicenseStoreFactory(module);
  }

  public static ILicenseStore providesLicenseStore(SdkModule instance) {
    // A null return from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesLicenseStore());
  }
}
