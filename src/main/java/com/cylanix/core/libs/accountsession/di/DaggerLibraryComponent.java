/*
 * Builds the account-session dependency graph and injects it into SessionManager. builder()
 * returns a Builder whose build() fills in default LibraryModule, CoroutineModule and IOModule
 * instances and hands them to LibraryComponentImpl, whose constructor wires every binding as a
 * Provider in initialize(). Nothing is constructed during wiring; objects are created lazily when
 * inject() first calls get() on a provider and that call walks down the chain of dependent
 * providers. Most providers are wrapped in DoubleCheck, so those objects are built once per
 * component and shared by every SessionManager it injects.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.SessionManager;
import com.cylanix.core.libs.accountsession.SessionManager_MembersInjector;
import com.cylanix.core.libs.accountsession.contract.User;
import com.cylanix.core.libs.accountsession.corewebview.AccountSessionCoreWebViewPlugin;
import com.cylanix.core.libs.accountsession.corewebview.ICoreWebViewFactory;
import com.cylanix.core.libs.accountsession.deltat.IDeltaTStore;
import com.cylanix.core.libs.accountsession.keychain.CipherProvider;
import com.cylanix.core.libs.accountsession.keychain.IAlgorithmParameters;
import com.cylanix.core.libs.accountsession.keychain.ICryptographer;
import com.cylanix.core.libs.accountsession.keychain.IKeyProvider;
import com.cylanix.core.libs.accountsession.model.SessionResult;
import com.cylanix.core.libs.accountsession.network.RetrofitFactory;
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache;
import com.cylanix.core.libs.accountsession.store.IDeletableSessionStore;
import com.cylanix.core.libs.accountsession.store.IObservableSessionStore;
import com.cylanix.core.libs.accountsession.store.IReadyOnlyUserStore;
import com.cylanix.core.libs.accountsession.store.ISessionExpiryCoordinatorFactory;
import com.cylanix.core.libs.accountsession.store.ISessionStore;
import com.cylanix.core.libs.accountsession.store.datasource.ISessionDataSource;
import com.cylanix.core.libs.accountsession.usecase.CalculateDeltaTUseCase;
import com.cylanix.core.libs.accountsession.usecase.IGetPriorSessionUseCase;
import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase;
import com.cylanix.core.libs.accountsession.usecase.factory.IGetSessionWithUIUseCaseFactory;
import com.cylanix.core.libs.accountsession.usecase.factory.IGetUserUseCaseFactory;
import com.cylanix.core.libs.accountsession.usecase.factory.IRefreshSessionUseCaseFactory;
import com.cylanix.core.libs.accountsession.utils.DateFormatter;
import com.cylanix.core.libs.accountsession.utils.IExternalURLHandler;
import com.cylanix.coremodules.ioc.ICoreIoC;
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLibraryComponent {
  // Private so the class is only an entry point; components are made through builder().
  private DaggerLibraryComponent() {
  }

  // Every call returns a fresh Builder, and every build() creates a new LibraryComponentImpl with
  // its own DoubleCheck caches, so two components never share session stores, caches or the HTTP
  // client.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private LibraryModule libraryModule;

    private CoroutineModule coroutineModule;

    private IOModule iOModule;

    private Builder() {
    }

    /**
     * Replaces any module still null with a default instance before constructing the component, so
     * no factory created in initialize() receives a null module; calling build() twice on one
     * Builder reuses the same module objects but still yields two independent components.
     */
    public LibraryComponent build() {
      if (libraryModule == null) {
        this.libraryModule = new LibraryModule();
      }
      if (coroutineModule == null) {
        this.coroutineModule = new CoroutineModule();
      }
      if (iOModule == null) {
        this.iOModule = new IOModule();
      }
      return new LibraryComponentImpl(libraryModule, coroutineModule, iOModule);
    }
  }

  private static final class LibraryComponentImpl implements LibraryComponent {
    private final LibraryComponentImpl libraryComponentImpl = this;

    /**
     * Each provider field is assigned exactly once in initialize(), which runs in the constructor,
     * so all of them are set before inject() can read any of them.
     */
    private Provider<ICoreIoC> providesCoreIoCProvider;

    private Provider<CoroutineScope> providesCoroutineScopeProvider;

    private Provider<ICryptographer> providesCryptographerProvider;

    private Provider<IAlgorithmParameters> providesAlgorithmParametersProvider;

    /**
     * Despite the field name this supplies the LogEventUseCase; its single cached instance is
     * passed into most other bindings and also injected into SessionManager.
     */
    private Provider<LogEventUseCase> provideCreateEventUseCaseProvider;

    private Provider<IKeyProvider> providesKeyProvider;

    private Provider<CipherProvider> providesCipherProvider;

    private Provider<ISessionDataSource> providesPersistentSessionStoreProvider;

    private Provider<Interceptor> provideBasicAuthInterceptorProvider;

    private Provider<CalculateDeltaTUseCase> provideCalculateDeltaTUseCaseProvider;

    private Provider<DateFormatter> provideDateFormatterProvider;

    private Provider<IDeltaTStore> provideDeltaTStoreProvider;

    private Provider<Interceptor> provideDeltaTInterceptorProvider;

    private Provider<Interceptor> provideCorePxInterceptorProvider;

    private Provider<Interceptor> provideLoggingInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<RetrofitFactory> provideNetworkApiFactoryProvider;

    private Provider<CoroutineScope> providesIOCoroutineScopeProvider;

    private Provider<IRefreshSessionUseCaseFactory> provideRefreshSessionUseCaseFactoryProvider;

    private Provider<ICoreWebViewFactory> provideCoreWebViewFactoryProvider;

    private Provider<IExternalURLHandler> providesExternalURLHandlerProvider;

    /**
     * Scoped cache shared by the webview plugin and the remote session store; it is a different
     * binding from provideSessionResultRequestCacheProvider below, even though both have type
     * IRequestCache<SessionResult>.
     */
    private Provider<IRequestCache<SessionResult>> provideRemoteSessionCacheProvider;

    private Provider<AccountSessionCoreWebViewPlugin> provideAccountSessionCoreWebViewPluginProvider;

    private Provider<IGetSessionWithUIUseCaseFactory> provideGetSessionWithUIUseCaseFactoryProvider;

    private Provider<IDeletableSessionStore> provideDeleteSessionUseCaseProvider;

    private Provider<ISessionStore> provideRemoteSessionStoreProvider;

    private Provider<IRequestCache<SessionResult>> provideSessionResultRequestCacheProvider;

    private Provider<ISessionExpiryCoordinatorFactory> provideSessionExpiryCoordinatorFactoryProvider;

    private Provider<IObservableSessionStore> provideLocalSessionStoreProvider;

    private Provider<IRequestCache<User>> provideUserRequestCacheProvider;

    private Provider<IGetUserUseCaseFactory> provideGetUserUseCaseFactoryProvider;

    private Provider<IReadyOnlyUserStore> provideRemoteUserStoreProvider;

    private Provider<ICoreWebViewPluginRegistry> provideCoreWebViewPluginRegistryProvider;

    private Provider<IGetPriorSessionUseCase> provideGetPriorSessionUseCaseProvider;

    /**
     * Kept as a field only because injectSessionManager calls a module method directly rather than
     * through a provider.
     */
    private final LibraryModule libraryModule;

    private LibraryComponentImpl(LibraryModule libraryModuleParam,
        CoroutineModule coroutineModuleParam, IOModule iOModuleParam) {

      this.libraryModule = libraryModuleParam;
      // Wiring happens here, in the constructor, so a component is never visible with unset
      // providers.
      initialize(libraryModuleParam, coroutineModuleParam, iOModuleParam);

    }

    private void initialize(final LibraryModule libraryModuleParam,
        final CoroutineModule coroutineModuleParam, final IOModule iOModuleParam) {

      // DoubleCheck.provider caches the first get() result and returns that same object on every
      // later call, even from several threads; for example, two get() calls on
      // providesCoreIoCProvider return one ICoreIoC instance.
      this.providesCoreIoCProvider = DoubleCheck.provider(LibraryModule_ProvidesCoreIoCFactory.create(libraryModuleParam));
      this.providesCoroutineScopeProvider = DoubleCheck.provider(CoroutineModule_ProvidesCoroutineScopeFactory.create(coroutineModuleParam));
      this.providesCryptographerProvider = DoubleCheck.provider(LibraryModule_ProvidesCryptographerFactory.create(libraryModuleParam));
      this.providesAlgorithmParametersProvider = DoubleCheck.provider(LibraryModule_ProvidesAlgorithmParametersFactory.create(libraryModuleParam));
      // Order matters throughout this method: each create() captures the provider fields as they
      // are at that moment, so a dependency must be assigned before any factory that takes it.
      // Moving this line below the key-provider line would hand that factory a null provider.
      this.provideCreateEventUseCaseProvider = DoubleCheck.provider(LibraryModule_ProvideCreateEventUseCaseFactory.create(libraryModuleParam, providesCoreIoCProvider));
      this.providesKeyProvider = DoubleCheck.provider(LibraryModule_ProvidesKeyProviderFactory.create(libraryModuleParam, providesCoreIoCProvider, providesAlgorithmParametersProvider, provideCreateEventUseCaseProvider));
      this.providesCipherProvider = DoubleCheck.provider(LibraryModule_ProvidesCipherProviderFactory.create(libraryModuleParam, providesAlgorithmParametersProvider, provideCreateEventUseCaseProvider));
      this.providesPersistentSessionStoreProvider = DoubleCheck.provider(IOModule_ProvidesPersistentSessionStoreFactory.create(iOModuleParam, providesCoreIoCProvider, providesCryptographerProvider, providesKeyProvider, providesCipherProvider));
      this.provideBasicAuthInterceptorProvider = DoubleCheck.provider(LibraryModule_ProvideBasicAuthInterceptorFactory.create(libraryModuleParam, providesCoreIoCProvider, provideCreateEventUseCaseProvider));
      this.provideDateFormatterProvider = DoubleCheck.provider(LibraryModule_ProvideDateFormatterFactory.create(libraryModuleParam));
      // Depends on provideDateFormatterProvider, which is why the date formatter is wired on the
      // line above even though its field is declared after this one.
      this.provideCalculateDeltaTUseCaseProvider = DoubleCheck.provider(LibraryModule_ProvideCalculateDeltaTUseCaseFactory.create(libraryModuleParam, provideDateFormatterProvider, provideCreateEventUseCaseProvider));
      this.provideDeltaTStoreProvider = DoubleCheck.provider(LibraryModule_ProvideDeltaTStoreFactory.create(libraryModuleParam, provideCalculateDeltaTUseCaseProvider));
      this.provideDeltaTInterceptorProvider = DoubleCheck.provider(LibraryModule_ProvideDeltaTInterceptorFactory.create(libraryModuleParam, provideDeltaTStoreProvider));
      this.provideCorePxInterceptorProvider = DoubleCheck.provider(LibraryModule_ProvideCorePxInterceptorFactory.create(libraryModuleParam, providesCoreIoCProvider));
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(LibraryModule_ProvideLoggingInterceptorFactory.create(libraryModuleParam, provideCreateEventUseCaseProvider));
      // The client is assembled from the four interceptor providers wired above: basic auth,
      // deltaT, CorePx and logging. Because the client is cached, every network call made through
      // this component shares one OkHttpClient and one set of interceptors.
      this.provideOkHttpClientProvider = DoubleCheck.provider(IOModule_ProvideOkHttpClientFactory.create(iOModuleParam, provideBasicAuthInterceptorProvider, provideDeltaTInterceptorProvider, provideCorePxInterceptorProvider, provideLoggingInterceptorProvider));
      // One RetrofitFactory is shared by the refresh-session, delete-session, get-user and
      // get-prior-session bindings below.
      this.provideNetworkApiFactoryProvider = DoubleCheck.provider(LibraryModule_ProvideNetworkApiFactoryFactory.create(libraryModuleParam, provideOkHttpClientProvider, providesCoreIoCProvider));
      // Two scopes exist: this one goes to the use-case factories and the webview plugin, while
      // providesCoroutineScopeProvider goes to the session stores and SessionManager.
      this.providesIOCoroutineScopeProvider = DoubleCheck.provider(CoroutineModule_ProvidesIOCoroutineScopeFactory.create(coroutineModuleParam));
      this.provideRefreshSessionUseCaseFactoryProvider = DoubleCheck.provider(LibraryModule_ProvideRefreshSessionUseCaseFactoryFactory.create(libraryModuleParam, provideNetworkApiFactoryProvider, providesIOCoroutineScopeProvider, provideDateFormatterProvider, provideCreateEventUseCaseProvider));
      this.provideCoreWebViewFactoryProvider = DoubleCheck.provider(LibraryModule_ProvideCoreWebViewFactoryFactory.create(libraryModuleParam));
      this.providesExternalURLHandlerProvider = DoubleCheck.provider(LibraryModule_ProvidesExternalURLHandlerFactory.create(libraryModuleParam, providesCoreIoCProvider));
      this.provideRemoteSessionCacheProvider = DoubleCheck.provider(LibraryModule_ProvideRemoteSessionCacheFactory.create(libraryModuleParam));
      // Receives the same cached remote session cache that the remote session store gets two
      // bindings later, so results cached by one side are visible to the other.
      this.provideAccountSessionCoreWebViewPluginProvider = DoubleCheck.provider(LibraryModule_ProvideAccountSessionCoreWebViewPluginFactory.create(libraryModuleParam, providesIOCoroutineScopeProvider, providesCoreIoCProvider, providesExternalURLHandlerProvider, provideCreateEventUseCaseProvider, provideRemoteSessionCacheProvider));
      this.provideGetSessionWithUIUseCaseFactoryProvider = DoubleCheck.provider(IOModule_ProvideGetSessionWithUIUseCaseFactoryFactory.create(iOModuleParam, providesCoreIoCProvider, providesIOCoroutineScopeProvider, provideCoreWebViewFactoryProvider, provideCreateEventUseCaseProvider, provideAccountSessionCoreWebViewPluginProvider));
      this.provideDeleteSessionUseCaseProvider = DoubleCheck.provider(LibraryModule_ProvideDeleteSessionUseCaseFactory.create(libraryModuleParam, provideNetworkApiFactoryProvider, providesIOCoroutineScopeProvider, provideCreateEventUseCaseProvider));
      this.provideRemoteSessionStoreProvider = DoubleCheck.provider(LibraryModule_ProvideRemoteSessionStoreFactory.create(libraryModuleParam, providesCoroutineScopeProvider, provideRefreshSessionUseCaseFactoryProvider, provideGetSessionWithUIUseCaseFactoryProvider, provideDeleteSessionUseCaseProvider, provideRemoteSessionCacheProvider, provideCreateEventUseCaseProvider));
      // Not wrapped in DoubleCheck, so every get() runs the module method again; the local session
      // store is cached, though, so in practice it asks for this cache only once per component.
      this.provideSessionResultRequestCacheProvider = LibraryModule_ProvideSessionResultRequestCacheFactory.create(libraryModuleParam);
      this.provideSessionExpiryCoordinatorFactoryProvider = DoubleCheck.provider(LibraryModule_ProvideSessionExpiryCoordinatorFactoryFactory.create(libraryModuleParam, provideCreateEventUseCaseProvider));
      // The local session store sits on top of both the encrypted persistent data source and the
      // remote session store, so its first get() triggers creation of the whole crypto and network
      // chain.
      this.provideLocalSessionStoreProvider = DoubleCheck.provider(LibraryModule_ProvideLocalSessionStoreFactory.create(libraryModuleParam, providesCoroutineScopeProvider, providesPersistentSessionStoreProvider, provideRemoteSessionStoreProvider, provideSessionResultRequestCacheProvider, provideSessionExpiryCoordinatorFactoryProvider, provideCreateEventUseCaseProvider));
      // Also unscoped, like the session-result request cache above.
      this.provideUserRequestCacheProvider = LibraryModule_ProvideUserRequestCacheFactory.create(libraryModuleParam);
      this.provideGetUserUseCaseFactoryProvider = DoubleCheck.provider(LibraryModule_ProvideGetUserUseCaseFactoryFactory.create(libraryModuleParam, provideNetworkApiFactoryProvider, providesIOCoroutineScopeProvider, provideCreateEventUseCaseProvider));
      // Built on the cached local session store, so user lookups and SessionManager see the same
      // session state.
      this.provideRemoteUserStoreProvider = DoubleCheck.provider(LibraryModule_ProvideRemoteUserStoreFactory.create(libraryModuleParam, provideLocalSessionStoreProvider, provideUserRequestCacheProvider, provideGetUserUseCaseFactoryProvider, providesIOCoroutineScopeProvider, provideCreateEventUseCaseProvider));
      this.provideCoreWebViewPluginRegistryProvider = DoubleCheck.provider(LibraryModule_ProvideCoreWebViewPluginRegistryFactory.create(libraryModuleParam));
      this.provideGetPriorSessionUseCaseProvider = DoubleCheck.provider(LibraryModule_ProvideGetPriorSessionUseCaseFactory.create(libraryModuleParam, provideNetworkApiFactoryProvider, providesIOCoroutineScopeProvider, provideCreateEventUseCaseProvider));
    }

    @Override
    public void inject(SessionManager sessionManager) {
      // The injected instance returned by the helper is discarded; callers use the object they
      // passed in.
      injectSessionManager(sessionManager);
    }

    /**
     * Sets SessionManager's fields one at a time in this order. The first call instantiates every
     * cached binding reached along the way, and a later injection into another SessionManager
     * reuses those same objects.
     */
    private SessionManager injectSessionManager(SessionManager instance) {
      SessionManager_MembersInjector.injectCoreIoC(instance, providesCoreIoCProvider.get());
      SessionManager_MembersInjector.injectLocalSessionStore(instance, provideLocalSessionStoreProvider.get());
      SessionManager_MembersInjector.injectCoroutineScope(instance, providesCoroutineScopeProvider.get());
      SessionManager_MembersInjector.injectDeltaTStore(instance, provideDeltaTStoreProvider.get());
      SessionManager_MembersInjector.injectRemoteUserStore(instance, provideRemoteUserStoreProvider.get());
      SessionManager_MembersInjector.injectCoreWebViewPluginRegistry(instance, provideCoreWebViewPluginRegistryProvider.get());
      SessionManager_MembersInjector.injectAccountSessionCoreWebViewPlugin(instance, provideAccountSessionCoreWebViewPluginProvider.get());
      // Calls the module method directly on each injection instead of going through a cached
      // provider, so whether separate SessionManager instances share this cache depends on what
      // the module method returns.
      SessionManager_MembersInjector.injectSessionRequestCache(instance, LibraryModule_ProvideSessionRequestCacheFactory.provideSessionRequestCache(libraryModule));
      SessionManager_MembersInjector.injectLogEventUseCase(instance, provideCreateEventUseCaseProvider.get());
      SessionManager_MembersInjector.injectGetPriorSessionUseCase(instance, provideGetPriorSessionUseCaseProvider.get());
      SessionManager_MembersInjector.injectPersistentSessionDataSource(instance, providesPersistentSessionStoreProvider.get());
      return instance;
    }
  }
}
