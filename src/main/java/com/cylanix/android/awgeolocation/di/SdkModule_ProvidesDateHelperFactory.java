/*
 * Supplies an IGeoUtilsDateHelper from the module's providesDateHelper method, which takes no
 * arguments. Both get() and the static helper end in a null check on the module's result, so a
 * null helper surfaces as an exception at injection time.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.utils.IGeoUtilsDateHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesDateHelperFactory implements Factory<IGeoUtilsDateHelper> {
  private final SdkModule module;

  public SdkModule_ProvidesDateHelperFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public IGeoUtilsDateHelper get() {
    // Each call runs the module method again, because this factory keeps no instance of its own.
    return providesDateHelper(module);
  }

  public static SdkModule_ProvidesDateHelperFactory create(SdkModule module) {
    return new SdkModule_ProvidesDateHelperFactory(module);
  }

  public static IGeoUtilsDateHelper providesDateHelper(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDateHelper());
  }
}
