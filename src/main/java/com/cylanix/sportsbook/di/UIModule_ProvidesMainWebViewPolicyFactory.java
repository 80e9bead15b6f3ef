package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.config.AuthProvider;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.core.connectivity.NetworkUtil;
import com.cylanix.sportsbook.core.data.IStateStore;
import com.cylanix.sportsbook.webview.policies.WebViewPolicy;
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UIModule_ProvidesMainWebViewPolicyFactory implements Factory<WebViewPolicy> {
  private final UIModule module;

  private final Provider<FutureEventBus> eventBusProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<SportsBookCookieManager> cookieManagerProvider;

  private final Provider<AuthProvider> authProviderProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  private final Provider<IStateStore> stateStoreProvider;

  public UIModule_ProvidesMainWebViewPolicyFactory(UIModule module,
      Provider<FutureEventBus> eventBusProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<SportsBookCookieManager> cookieManagerProvider,
      Provider<AuthProvider> authProviderProvider,
      Provider<ConfigProvider> configProviderProvider,
      Provider<IStateStore> stateStoreProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.authProviderProvider = authProviderProvider;
    this.configProviderProvider = configProviderProvider;
    this.stateStoreProvider = stateStoreProvider;
  }

  @Override
  public WebViewPolicy get() {
    return providesMainWebViewPolicy(module, eventBusProvider.get(), networkUtilProvider.get(), cookieManagerProvider.get(), authProviderProvider.get(), configProviderProvider.get(), stateStoreProvider.get());
  }

  public static UIModule_ProvidesMainWebViewPolicyFactory create(UIModule module, Provider<FutureEventBus> eventBusProvider, Provider<NetworkUtil> networkUtilProvider, Provider<SportsBookCookieManager> cookieManagerProvider, Provider<AuthProvider> authProviderProvider, Provider<ConfigProvider> configProviderProvider, Provider<IStateStore> stateStoreProvider) {
    return new UIModule_ProvidesMainWebViewPolicyFactory(module, eventBusProvider, networkUtilProvider, cookieManagerProvider, authProviderProvider, configProviderProvider, stateStoreProvider);
  }

  public static WebViewPolicy providesMainWebViewPolicy(UIModule instance, FutureEventBus eventBus, NetworkUtil networkUtil, SportsBookCookieManager cookieManager, AuthProvider authProvider, ConfigProvider configProvider, IStateStore stateStore) {
    return Preconditions.checkNotNullFromProvides(instance.providesMainWebViewPolicy(eventBus, networkUtil, cookieManager, authProvider, configProvider, stateStore));
  }
}
