package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.core.config.AuthProvider;
import com.cylanix.sportsbook.core.config.ConfigProvider;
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
public final class NetworkModule_ProvidesAuthProviderFactory implements Factory<AuthProvider> {
  private final NetworkModule module;

  private final Provider<ConfigProvider> configProviderProvider;

  private final Provider<SportsBookCookieManager> cookieManagerProvider;

  public NetworkModule_ProvidesAuthProviderFactory(NetworkModule module,
      Provider<ConfigProvider> configProviderProvider,
      Provider<SportsBookCookieManager> cookieManagerProvider) {
    this.module = module;
    this.configProviderProvider = configProviderProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public AuthProvider get() {
    return providesAuthProvider(module, configProviderProvider.get(), cookieManagerProvider.get());
  }

  public static NetworkModule_ProvidesAuthProviderFactory create(NetworkModule module, Provider<ConfigProvider> configProviderProvider, Provider<SportsBookCookieManager> cookieManagerProvider) {
    return new NetworkModule_ProvidesAuthProviderFactory(module, configProviderProvider, cookieManagerProvider);
  }

  public static AuthProvider providesAuthProvider(NetworkModule instance, ConfigProvider configProvider, SportsBookCookieManager cookieManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesAuthProvider(configProvider, cookieManager));
  }
}
