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

import kotlinx.coroutines.CoroutineScope;

/**
 * Sets SessionManager's injected fields one at a time by direct assignment, so those fields must
 * stay non-private and non-final. Each setter is independent, and no order between them is imposed
 * here.
 */
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SessionManager_MembersInjector implements MembersInjector<SessionManager> {
  /**
   * The signature string names the target field. Renaming the field in SessionManager means this
   * string and the method must change with it.
   */
  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.accountSessionCoreWebViewPlugin")
  public static void injectAccountSessionCoreWebViewPlugin(SessionManager instance,
      AccountSessionCoreWebViewPlugin accountSessionCoreWebViewPlugin) {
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
   * Qualified as DEFAULT_COROUTINE_SCOPE, so this scope is kept apart from any other
   * CoroutineScope binding. The qualifier must match the field's annotation.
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
   * Qualified as PERSISTENT_SESSION_DATA_SOURCE, so it is chosen over any other ISessionDataSource
   * binding. The qualifier must match the field's annotation.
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
   * The cache is typed to ISession, so only a binding with that exact generic type is accepted.
   */
  @InjectedFieldSignature("com.cylanix.core.libs.accountsession.SessionManager.sessionRequestCache")
  public static void injectSessionRequestCache(SessionManager instance,
      IRequestCache<ISession> sessionRequestCache) {
    instance.sessionRequestCache = sessionRequestCache;
  }
}
