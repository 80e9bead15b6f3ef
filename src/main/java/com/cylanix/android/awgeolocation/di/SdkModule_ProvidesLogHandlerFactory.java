/*
 * Supplies an ILogHandler assembled from eight collaborators: a callback store, config store,
 * location store, app lifecycle observer, attribute provider, feature flag manager, SDK state
 * manager and shadow-tag-to-attributes mapper. The callback store is not resolved when get() runs.
 * It is wrapped with DoubleCheck.lazy and handed over as a dagger Lazy, so it is only obtained
 * when the log handler first asks for it. The other seven providers are resolved eagerly, in
 * argument order, on each get(). The qualifier metadata names javax.inject.Named.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.config.IConfigStore;
import com.cylanix.android.awgeolocation.featureflagging.IFeatureFlagManager;
import com.cylanix.android.awgeolocation.logging.IAttributeProvider;
import com.cylanix.android.awgeolocation.logging.ILogHandler;
import com.cylanix.android.awgeolocation.logging.IShadowTagToAttributes;
import com.cylanix.android.awgeolocation.statemanager.ISDKStateManager;
import com.cylanix.android.awgeolocation.store.ICallbackStore;
import com.cylanix.android.awgeolocation.store.ILocationStore;
import com.cylanix.android.awgeolocation.utils.AppLifecycleObserver;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SdkModule_ProvidesLogHandlerFactory implements Factory<ILogHandler> {
  private final SdkModule module;

  /**
   * Kept as a Provider. get() wraps it in a Lazy instead of calling it.
   */
  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<IConfigStore> configStoreProvider;

  private final Provider<ILocationStore> locationStoreProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Despite its name, this holds a Provider of IAttributeProvider. Its value fills the module
   * method's systemInfo parameter.
   */
  private final Provider<IAttributeProvider> systemInfoProvider;

  private final Provider<IFeatureFlagManager> featureFlagManagerProvider;

  private final Provider<ISDKStateManager> sdkStateManagerProvider;

  private final Provider<IShadowTagToAttributes> shadowTagToAttributesProvider;

  /**
   * Stores all providers untouched, so building this factory resolves none of the eight
   * collaborators.
   */
  public SdkModule_ProvidesLogHandlerFactory(SdkModule module,
      Provider<ICallbackStore> callbackStoreProvider, Provider<IConfigStore> configStoreProvider,
      Provider<ILocationStore> locationStoreProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<IAttributeProvider> systemInfoProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider,
      Provider<ISDKStateManager> sdkStateManagerProvider,
      Provider<IShadowTagToAttributes> shadowTagToAttributesProvider) {
    this.module = module;
    this.callbackStoreProvider = callbackStoreProvider;
    this.configStoreProvider = configStoreProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.systemInfoProvider = systemInfoProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.sdkStateManagerProvider = sdkStateManagerProvider;
    this.shadowTagToAttributesProvider = shadowTagToAttributesProvider;
  }

  @Override
  public ILogHandler get() {
    // DoubleCheck.lazy postpones callbackStoreProvider.get() until the Lazy is first read, then
    // caches that value for later reads of the same Lazy. Each call to this get() creates a new
    // Lazy. Because of this, the handler can be built before the callback store exists. The
    // remaining arguments are resolved left to right, starting with configStore.
    return providesLogHandler(module, DoubleCheck.lazy(callbackStoreProvider), configStoreProvider.get(), locationStoreProvider.get(), appLifecycleObserverProvider.get(), systemInfoProvider.get(), featureFlagManagerProvider.get(), sdkStateManagerProvider.get(), shadowTagToAttributesProvider.get());
  }

  public static SdkModule_ProvidesLogHandlerFactory create(SdkModule module,
      Provider<ICallbackStore> callbackStoreProvider, Provider<IConfigStore> configStoreProvider,
      Provider<ILocationStore> locationStoreProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<IAttributeProvider> systemInfoProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider,
      Provider<ISDKStateManager> sdkStateManagerProvider,
      Provider<IShadowTagToAttributes> shadowTagToAttributesProvider) {
    return new SdkModule_ProvidesLogHandlerFactory(module, callbackStoreProvider, configStoreProvider, locationStoreProvider, appLifecycleObserverProvider, systemInfoProvider, featureFlagManagerProvider, sdkStateManagerProvider, shadowTagToAttributesProvider);
  }

  /**
   * Takes the callback store already wrapped in a Lazy, so a direct caller must pass a Lazy, for
   * example one made with DoubleCheck.lazy, rather than a plain instance.
   */
  public static ILogHandler providesLogHandler(SdkModule instance,
      Lazy<ICallbackStore> callbackStore, IConfigStore configStore, ILocationStore locationStore,
      AppLifecycleObserver appLifecycleObserver, IAttributeProvider systemInfo,
      IFeatureFlagManager featureFlagManager, ISDKStateManager sdkStateManager,
      IShadowTagToAttributes shadowTagToAttributes) {
    // Throws a NullPointerException if the module returns a null handler.
    return Preconditions.checkNotNullFromProvides(instance.providesLogHandler(callbackStore, configStore, locationStore, appLifecycleObserver, systemInfo, featureFlagManager, sdkStateManager, shadowTagToAttributes));
  }
}
