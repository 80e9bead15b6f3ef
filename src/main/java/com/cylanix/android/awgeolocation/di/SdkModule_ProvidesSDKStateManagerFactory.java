/*
 * Supplies the ISDKStateManager. get() first obtains an IFeatureFlagManager from its provider,
 * then passes it to the module's providesSDKStateManager and returns that result after a null
 * check. Apart from the two constructor references no state is kept, so repeated get() calls build
 * again through the module.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.featureflagging.IFeatureFlagManager;
import com.cylanix.android.awgeolocation.statemanager.ISDKStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata(
    "com.cylanix.android.awgeolocation.di.SdkScope"
)
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesSDKStateManagerFactory implements Factory<ISDKStateManager> {
  private final SdkModule module;

  private final Provider<IFeatureFlagManager> featureFlagManagerProvider;

  public SdkModule_ProvidesSDKStateManagerFactory(SdkModule module,
      Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    this.module = module;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public ISDKStateManager get() {
    return providesSDKStateManager(module, featureFlagManagerProvider.get());
  }

  public static SdkModule_ProvidesSDKStateManagerFactory create(SdkModule module,
      Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    return new SdkModule_ProvidesSDKStateManagerFactory(module, featureFlagManagerProvider);
  }

  public static ISDKStateManager providesSDKStateManager(SdkModule instance,
      IFeatureFlagManager featureFlagManager) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // no caller of this path ever receives null.
    return Preconditions.checkNotNullFromProvides(instance.providesSDKStateManager(featureFlagManager));
  }
}
