/*
 * Supplies an ILocationStore built from a key-value store manager, an EventBus and a feature flag
 * manager. All three are resolved from providers on each get() and passed in that order to
 * SdkModule.providesLocationStore. The qualifier metadata names javax.inject.Named, marking that a
 * named qualifier takes part in this binding.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.featureflagging.IFeatureFlagManager;
import com.cylanix.android.awgeolocation.store.IKeyValueStoreManager;
import com.cylanix.android.awgeolocation.store.ILocationStore;
import com.cylanix.android.core.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SdkModule_ProvidesLocationStoreFactory implements Factory<ILocationStore> {
  private final SdkModule module;

  /**
   * Yields the IKeyValueStoreManager that becomes the module method's first argument.
   */
  private final Provider<IKeyValueStoreManager> sharedPrefStoreProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<IFeatureFlagManager> featureFlagManagerProvider;

  /**
   * Captures the three providers without resolving them.
   */
  public SdkModule_ProvidesLocationStoreFactory(SdkModule module,
      Provider<IKeyValueStoreManager> sharedPrefStoreProvider, Provider<EventBus> eventBusProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    this.module = module;
    this.sharedPrefStoreProvider = sharedPrefStoreProvider;
    this.eventBusProvider = eventBusProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public ILocationStore get() {
    // The providers resolve left to right: the key-value store manager, then the EventBus, then
    // the feature flag manager. This happens afresh on every get().
    return providesLocationStore(module, sharedPrefStoreProvider.get(), eventBusProvider.get(), featureFlagManagerProvider.get());
  }

  public static SdkModule_ProvidesLocationStoreFactory create(SdkModule module,
      Provider<IKeyValueStoreManager> sharedPrefStoreProvider, Provider<EventBus> eventBusProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    return new SdkModule_ProvidesLocationStoreFactory(module, sharedPrefStoreProvider, eventBusProvider, featureFlagManagerProvider);
  }

  public static ILocationStore providesLocationStore(SdkModule instance,
      IKeyValueStoreManager sharedPrefStore, EventBus eventBus,
      IFeatureFlagManager featureFlagManager) {
    // Throws a NullPointerException if the module returns a null store.
    return Preconditions.checkNotNullFromProvides(instance.providesLocationStore(sharedPrefStore, eventBus, featureFlagManager));
  }
}
