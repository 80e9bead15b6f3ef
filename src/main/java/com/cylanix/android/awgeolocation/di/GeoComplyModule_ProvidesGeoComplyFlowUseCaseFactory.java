/*
 * Supplies the GeoComplyFlowUseCase binding from seven dependencies: a FutureEventBus, an
 * IAppStateProvider, a session store, a callback store, a log handler, a feature flag manager and
 * an IXpointManager. They are passed to GeoComplyModule.providesGeoComplyFlowUseCase. The
 * constructor and create() only store Provider references. get() resolves each provider once per
 * call, in parameter order, and forwards the values to the static provision method. That method
 * calls the module and throws NullPointerException if it returns null.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.featureflagging.IFeatureFlagManager;
import com.cylanix.android.awgeolocation.logging.ILogHandler;
import com.cylanix.android.awgeolocation.permissions.IAppStateProvider;
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore;
import com.cylanix.android.awgeolocation.store.ICallbackStore;
import com.cylanix.android.awgeolocation.usecases.GeoComplyFlowUseCase;
import com.cylanix.android.awgeolocation.xpoint.IXpointManager;
import com.cylanix.android.core.FutureEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class GeoComplyModule_ProvidesGeoComplyFlowUseCaseFactory implements Factory<GeoComplyFlowUseCase> {
  /**
   * The module instance whose method performs the actual construction; the same instance is reused
   * for every get() call.
   */
  private final GeoComplyModule module;

  private final Provider<FutureEventBus> futureEventBusProvider;

  /**
   * Despite its name, this provider yields an IAppStateProvider, which the static method receives
   * as its configProvider parameter.
   */
  private final Provider<IAppStateProvider> configProvider;

  private final Provider<IGeolocationSessionStore> sessionStoreProvider;

  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<ILogHandler> logHandlerProvider;

  private final Provider<IFeatureFlagManager> featureFlagManagerProvider;

  private final Provider<IXpointManager> xpointManagerProvider;

  public GeoComplyModule_ProvidesGeoComplyFlowUseCaseFactory(GeoComplyModule module,
      Provider<FutureEventBus> futureEventBusProvider,
      Provider<IAppStateProvider> configProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<ILogHandler> logHandlerProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider,
      Provider<IXpointManager> xpointManagerProvider) {
    this.module = module;
    this.futureEventBusProvider = futureEventBusProvider;
    this.configProvider = configProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.logHandlerProvider = logHandlerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.xpointManagerProvider = xpointManagerProvider;
  }

  @Override
  public GeoComplyFlowUseCase get() {
    // Every dependency is fetched fresh on each call. If any provider throws, the providers to its
    // right are not queried and the module method is not reached.
    return providesGeoComplyFlowUseCase(module, futureEventBusProvider.get(), configProvider.get(), sessionStoreProvider.get(), callbackStoreProvider.get(), logHandlerProvider.get(), featureFlagManagerProvider.get(), xpointManagerProvider.get());
  }

  /**
   * create() and the public constructor are interchangeable; both only store the module and the
   * seven providers.
   */
  public static GeoComplyModule_ProvidesGeoComplyFlowUseCaseFactory create(GeoComplyModule module,
      Provider<FutureEventBus> futureEventBusProvider,
      Provider<IAppStateProvider> configProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<ILogHandler> logHandlerProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider,
      Provider<IXpointManager> xpointManagerProvider) {
    return new GeoComplyModule_ProvidesGeoComplyFlowUseCaseFactory(module, futureEventBusProvider, configProvider, sessionStoreProvider, callbackStoreProvider, logHandlerProvider, featureFlagManagerProvider, xpointManagerProvider);
  }

  /**
   * The parameters mirror the module method exactly. A new dependency there needs a matching
   * field, constructor argument, create() argument and get() call here, kept in the same position.
   */
  public static GeoComplyFlowUseCase providesGeoComplyFlowUseCase(GeoComplyModule instance,
      FutureEventBus futureEventBus, IAppStateProvider configProvider,
      IGeolocationSessionStore sessionStore, ICallbackStore callbackStore, ILogHandler logHandler,
      IFeatureFlagManager featureFlagManager, IXpointManager xpointManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesGeoComplyFlowUseCase(futureEventBus, configProvider, sessionStore, callbackStore, logHandler, featureFlagManager, xpointManager));
  }
}
