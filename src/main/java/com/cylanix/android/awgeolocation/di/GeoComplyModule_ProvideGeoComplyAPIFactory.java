/*
 * Builds a GeoComplyAPI by handing seven dependencies to GeoComplyModule.provideGeoComplyAPI: a
 * StickyEventBus, the three GeoComply client listeners, a callback store, the app config and a log
 * handler. The constructor only stores Provider references, and nothing is resolved until get()
 * runs. get() pulls one value from each provider and passes them to the static
 * provideGeoComplyAPI. That method calls the module and rejects a null result, so every path
 * returns a non-null API.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.config.AppConfig;
import com.cylanix.android.awgeolocation.geocomply.GeoComplyAPI;
import com.cylanix.android.awgeolocation.logging.ILogHandler;
import com.cylanix.android.awgeolocation.store.ICallbackStore;
import com.cylanix.android.core.StickyEventBus;
import com.geocomply.client.GeoComplyClientDeviceConfigListener;
import com.geocomply.client.GeoComplyClientListener;
import com.geocomply.client.GeoComplyClientStopUpdatingListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata names SdkScope for this binding, but the factory itself does not cache: each
 * get() calls the module again unless its holder memoizes the result.
 */
@ScopeMetadata("com.cylanix.android.awgeolocation.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class GeoComplyModule_ProvideGeoComplyAPIFactory implements Factory<GeoComplyAPI> {
  private final GeoComplyModule module;

  private final Provider<StickyEventBus> busProvider;

  private final Provider<GeoComplyClientStopUpdatingListener> stopListenerProvider;

  private final Provider<GeoComplyClientListener> eventListenerProvider;

  private final Provider<GeoComplyClientDeviceConfigListener> deviceListenerProvider;

  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ILogHandler> logHandlerProvider;

  public GeoComplyModule_ProvideGeoComplyAPIFactory(GeoComplyModule module,
      Provider<StickyEventBus> busProvider,
      Provider<GeoComplyClientStopUpdatingListener> stopListenerProvider,
      Provider<GeoComplyClientListener> eventListenerProvider,
      Provider<GeoComplyClientDeviceConfigListener> deviceListenerProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<AppConfig> appConfigProvider,
      Provider<ILogHandler> logHandlerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.stopListenerProvider = stopListenerProvider;
    this.eventListenerProvider = eventListenerProvider;
    this.deviceListenerProvider = deviceListenerProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.appConfigProvider = appConfigProvider;
    this.logHandlerProvider = logHandlerProvider;
  }

  @Override
  public GeoComplyAPI get() {
    // Java evaluates the arguments left to right, so the providers are queried in parameter order
    // on every call. If one of them throws, the providers after it are not queried and the module
    // method never runs.
    return provideGeoComplyAPI(module, busProvider.get(), stopListenerProvider.get(), eventListenerProvider.get(), deviceListenerProvider.get(), callbackStoreProvider.get(), appConfigProvider.get(), logHandlerProvider.get());
  }

  public static GeoComplyModule_ProvideGeoComplyAPIFactory create(GeoComplyModule module,
      Provider<StickyEventBus> busProvider,
      Provider<GeoComplyClientStopUpdatingListener> stopListenerProvider,
      Provider<GeoComplyClientListener> eventListenerProvider,
      Provider<GeoComplyClientDeviceConfigListener> deviceListenerProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<AppConfig> appConfigProvider,
      Provider<ILogHandler> logHandlerProvider) {
    return new GeoComplyModule_ProvideGeoComplyAPIFactory(module, busProvider, stopListenerProvider, eventListenerProvider, deviceListenerProvider, callbackStoreProvider, appConfigProvider, logHandlerProvider);
  }

  /**
   * The parameter list mirrors the module method one-for-one. Adding a dependency there means
   * adding a parameter, a Provider field, a constructor argument and a create() argument here, all
   * in the same position.
   */
  public static GeoComplyAPI provideGeoComplyAPI(GeoComplyModule instance, StickyEventBus bus,
      GeoComplyClientStopUpdatingListener stopListener, GeoComplyClientListener eventListener,
      GeoComplyClientDeviceConfigListener deviceListener, ICallbackStore callbackStore,
      AppConfig appConfig, ILogHandler logHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeoComplyAPI(bus, stopListener, eventListener, deviceListener, callbackStore, appConfig, logHandler));
  }
}
