/*
 * Fills the eleven dependency fields of a SessionManager from Dagger Providers. The constructor,
 * or create, captures one Provider per field. injectMembers then calls each Provider's get once
 * and passes the result to a static inject method, which assigns the matching field directly.
 * Those static methods can also be called alone to set a single field. The InjectedFieldSignature
 * and Named annotations record which field and qualifier each method serves. The SessionManager
 * must already exist, since nothing here constructs it.
 */
package com.cylanix.core.libs.accountsession;

import com.cylanix.core.libs.accountsession.contract.ISession;
import com.cylanix.core.libs.accountsession.corewebview.AccountSessionCoreWebViewPlugin;
import com.cylanix.core.libs.accountsession.deltat.IDeltaTStore;
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache;
import com.cylanix.core.libs.accountsession.store.IObservableSessionStore;
import com.cylanix.core.libs.accountsession.store.IReadyOnlyUserStore;
import com.cylanix.core.libs.accountsession.store.datasource.ISessionDataSource;
import com.cylanix.core.libs.accountsession.usecase.IGetPriorSessionUseCase;
import com.cylanix.core.libs.accountsession.usecase.LogEventUseCase;
import com.cylanix.coremodules.ioc.ICoreIoC;
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SessionManager_MembersInjector implements MembersInjector<SessionManager> {
  private final Provider<AccountSessionCoreWebViewPlugin> accountSessionCoreWebViewPluginProvider;

  private final Provider<ICoreIoC> coreIoCProvider;

  private final Provider<ICoreWebViewPluginRegistry> coreWebViewPluginRegistryProvider;

  /**
   * Must supply the binding qualified as DEFAULT_COROUTINE_SCOPE, matching the Named annotation on
   * injectCoroutineScope.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<IDeltaTStore> deltaTStoreProvider;

  private final Provider<IGetPriorSessionUseCase> getPriorSessionUseCaseProvider;

  /**
   * Fills the field named localSessionStore, which is a separate field from the one fed by
   * remoteUserStoreProvider.
   */
  private final Provider<IObservableSessionStore> localSessionStoreProvider;

  private final Provider<LogEventUseCase> logEventUseCaseProvider;

  /**
   * Must supply the binding qualified as PERSISTENT_SESSION_DATA_SOURCE, matching the Named
   * annotation on injectPersistentSessionDataSource.
   */
  private final Provider<ISessionDataSource> persistentSessionDataSourceProvider;

  private final Provider<IReadyOnlyUserStore> remoteUserStoreProvider;

  private final Provider<IRequestCache<ISession>> sessionRequestCacheProvider;

  /**
   * Only stores the Providers without calling any of them, so nothing is resolved until
   * injectMembers runs.
   */
  public SessionManager_MembersInjector(Provider<AccountSessionCoreWebViewPlugin> accountSessionCoreWebViewPluginProvider,
      Provider<ICoreIoC> coreIoCProvider,
      Provider<ICoreWebViewPluginRegistry> coreWebViewPluginRegistryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<IDeltaTStore> deltaTStoreProvider,
      Provider<IGetPriorSessionUseCase> getPriorSessionUseCaseProvider,
      Provider<IObservableSessionStore> localSessionStoreProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider,
      Provider<ISessionDataSource> persistentSessionDataSourceProvider,
      Provider<IReadyOnlyUserStore> remoteUserStoreProvider,
      Provider<IRequestCache<ISession>> sessionRequestCacheProvider) {
    this.accountSessionCoreWebViewPluginProvider = accountSessionCoreWebViewPluginProvider;
    this.coreIoCProvider = coreIoCProvider;
    this.coreWebViewPluginRegistryProvider = coreWebViewPluginRegistryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.deltaTStoreProvider = deltaTStoreProvider;
    this.getPriorSessionUseCaseProvider = getPriorSessionUseCaseProvider;
    this.localSessionStoreProvider = localSessionStoreProvider;
    this.logEventUseCaseProvider = logEventUseCaseProvider;
    this.persistentSessionDataSourceProvider = persistentSessionDataSourceProvider;
    this.remoteUserStoreProvider = remoteUserStoreProvider;
    this.sessionRequestCacheProvider = sessionRequestCacheProvider;
  }

  /**
   * Static equivalent of the constructor, taking the Providers in the same order. Every parameter
   * has a distinct type, so passing them out of order fails to compile rather than wiring the
   * wrong field.
   */
  public static MembersInjector<SessionManager> create(Provider<AccountSessionCoreWebViewPlugin> accountSessionCoreWebViewPluginProvider,
      Provider<ICoreIoC> coreIoCProvider,
      Provider<ICoreWebViewPluginRegistry> coreWebViewPluginRegistryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<IDeltaTStore> deltaTStoreProvider,
      Provider<IGetPriorSessionUseCase> getPriorSessionUseCaseProvider,
      Provider<IObservableSessionStore> localSessionStoreProvider,
      Provider<LogEventUseCase> logEventUseCaseProvider,
      Provider<ISessionDataSource> persistentSessionDataSourceProvider,
      Provider<IReadyOnlyUserStore> remoteUserStoreProvider,
      Provider<IRequestCache<ISession>> sessionRequestCacheProvider) {
    return new SessionManager_MembersInjector(accountSessionCoreWebViewPluginProvider, coreIoCProvider, coreWebViewPluginRegistryProvider, coroutineScopeProvider, deltaTStoreProvider, getPriorSessionUseCaseProvider, localSessionStoreProvider, logEventUseCaseProvider, persistentSessionDataSourceProvider, remoteUserStoreProvider, sessionRequestCacheProvider);
  }

  /**
   * Calls get on every Provider each time it runs, so two SessionManagers may receive the same or
   * different objects depending on each Provider. If any get throws, injection stops, the fields
   * set so far keep their new values, and the later ones stay untouched.
   */
  @Override
  public void injectMembers(SessionManager instance) {
    // Fields are set in alphabetical order of their names. Each step only assigns one field, so no
    // step depends on an earlier one having run.
    injectAccountSessionCoreWebViewPlugin(instance, accountSessionCoreWebViewPluginProvider.get());
    injectCoreIoC(instance, coreIoCProvider.get());
    injectCoreWebViewPluginRegistry(instance, coreWebViewPluginRegistryProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectDeltaTStore(instance, deltaTStoreProvider.get());
    injectGetPriorSessionUseCase(instance, getPriorSessionUseCaseProvider.get());
    injectLocalSessionStore(instance, localSessionStoreProvider.get());
    injectLogEventUseCase(instance, logEventUseCaseProvider.get());
    injectPersistentSessionDataSource(instance, persistentSessionDataSourceProvider.get());
    injectRemoteUserStore(instance, remoteUserStoreProvider.get());
    injectSessionRequestCache(instance, sessionRequestCacheProvider.get());
  }

  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.accountSessionCoreWebViewPlugin")
  public static void injectAccountSessionCoreWebViewPlugin(SessionManager instance,
      AccountSessionCoreWebViewPlugin accountSessionCoreWebViewPlugin) {
    // Writes the field directly, so the field must not be private and must be reachable from this
    // package. Neither this method nor any other inject method here checks for null, so any value
    // passed, null included, is stored as is.
    instance.accountSessionCoreWebViewPlugin = accountSessionCoreWebViewPlugin;
  }

  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.coreIoC")
  public static void injectCoreIoC(SessionManager instance, ICoreIoC coreIoC) {
    instance.coreIoC = coreIoC;
  }

  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.coreWebViewPluginRegistry")
  public static void injectCoreWebViewPluginRegistry(SessionManager instance,
      ICoreWebViewPluginRegistry coreWebViewPluginRegistry) {
    instance.coreWebViewPluginRegistry = coreWebViewPluginRegistry;
  }

  /**
   * The Named qualifier ties this field to the DEFAULT_COROUTINE_SCOPE binding rather than to any
   * other CoroutineScope binding.
   */
  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.coroutineScope")
  @Named("DEFAULT_COROUTINE_SCOPE")
  public static void injectCoroutineScope(SessionManager instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.deltaTStore")
  public static void injectDeltaTStore(SessionManager instance, IDeltaTStore deltaTStore) {
    instance.deltaTStore = deltaTStore;
  }

  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.getPriorSessionUseCase")
  public static void injectGetPriorSessionUseCase(SessionManager instance,
      IGetPriorSessionUseCase getPriorSessionUseCase) {
    instance.getPriorSessionUseCase = getPriorSessionUseCase;
  }

  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.localSessionStore")
  public static void injectLocalSessionStore(SessionManager instance,
      IObservableSessionStore localSessionStore) {
    instance.localSessionStore = localSessionStore;
  }

  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.logEventUseCase")
  public static void injectLogEventUseCase(SessionManager instance, LogEventUseCase logEventUseCase) {
    instance.logEventUseCase = logEventUseCase;
  }

  /**
   * The Named qualifier ties this field to the PERSISTENT_SESSION_DATA_SOURCE binding rather than
   * to any other ISessionDataSource.
   */
  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.persistentSessionDataSource")
  @Named("PERSISTENT_SESSION_DATA_SOURCE")
  public static void injectPersistentSessionDataSource(SessionManager instance,
      ISessionDataSource persistentSessionDataSource) {
    instance.persistentSessionDataSource = persistentSessionDataSource;
  }

  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.remoteUserStore")
  public static void injectRemoteUserStore(SessionManager instance, IReadyOnlyUserStore remoteUserStore) {
    instance.remoteUserStore = remoteUserStore;
  }

  /**
   * The generic type on IRequestCache is part of the binding, so only a cache typed to ISession
   * can be passed here.
   */
  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.sessionRequestCache")
  public static void injectSessionRequestCache(SessionManager instance,
      IRequestCache<ISession> sessionRequestCache) {
    instance.sessionRequestCache = sessionRequestCache;
  }
}
