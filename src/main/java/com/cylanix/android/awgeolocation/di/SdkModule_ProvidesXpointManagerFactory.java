/*
 * Assembles the IXpointManager from six inputs: a StickyEventBus, the config store, the callback
 * store, the AppConfig, the log handler and an IXpointClientKeyFetcher. Only the provider
 * references are kept. get() resolves each provider in declaration order and passes the instances
 * straight into the module's providesXpointManager, whose result is null-checked before it is
 * returned. Nothing is cached, so repeated get() calls repeat all six lookups and the module call.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.config.AppConfig;
import com.cylanix.android.awgeolocation.config.IConfigStore;
import com.cylanix.android.awgeolocation.logging.ILogHandler;
import com.cylanix.android.awgeolocation.store.ICallbackStore;
import com.cylanix.android.awgeolocation.xpoint.IXpointClientKeyFetcher;
import com.cylanix.android.awgeolocation.xpoint.IXpointManager;
import com.cylanix.android.core.StickyEventBus;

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
public final class SdkModule_ProvidesXpointManagerFactory implements Factory<IXpointManager> {
  private final SdkModule module;

  /**
   * This is typed as StickyEventBus, which is distinct from the EventBus and FutureEventBus types
   * that other factories in this package take.
   */
  private final Provider<StickyEventBus> busProvider;

  private final Provider<IConfigStore> configStoreProvider;

  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ILogHandler> logHandlerProvider;

  private final Provider<IXpointClientKeyFetcher> xpointKeyFetcherProvider;

  /**
   * The parameter order matches create() and the static method, and all six types differ, so a
   * misordered call does not compile.
   */
  public SdkModule_ProvidesXpointManagerFactory(SdkModule module,
      Provider<StickyEventBus> busProvider, Provider<IConfigStore> configStoreProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<AppConfig> appConfigProvider,
      Provider<ILogHandler> logHandlerProvider,
      Provider<IXpointClientKeyFetcher> xpointKeyFetcherProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.configStoreProvider = configStoreProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.appConfigProvider = appConfigProvider;
    this.logHandlerProvider = logHandlerProvider;
    this.xpointKeyFetcherProvider = xpointKeyFetcherProvider;
  }

  @Override
  public IXpointManager get() {
    // Evaluation runs left to right: bus, config store, callback store, app config, log handler,
    // then key fetcher. An exception from any one of them stops the remaining lookups, so the key
    // fetcher is only obtained after every earlier provider succeeds.
    return providesXpointManager(module, busProvider.get(), configStoreProvider.get(), callbackStoreProvider.get(), appConfigProvider.get(), logHandlerProvider.get(), xpointKeyFetcherProvider.get());
  }

  public static SdkModule_ProvidesXpointManagerFactory create(SdkModule module,
      Provider<StickyEventBus> busProvider, Provider<IConfigStore> configStoreProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<AppConfig> appConfigProvider,
      Provider<ILogHandler> logHandlerProvider,
      Provider<IXpointClientKeyFetcher> xpointKeyFetcherProvider) {
    return new SdkModule_ProvidesXpointManagerFactory(module, busProvider, configStoreProvider, callbackStoreProvider, appConfigProvider, logHandlerProvider, xpointKeyFetcherProvider);
  }

  public static IXpointManager providesXpointManager(SdkModule instance, StickyEventBus bus,
      IConfigStore configStore, ICallbackStore callbackStore, AppConfig appConfig,
      ILogHandler logHandler, IXpointClientKeyFetcher xpointKeyFetcher) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesXpointManager(bus, configStore, callbackStore, appConfig, logHandler, xpointKeyFetcher));
  }
}
