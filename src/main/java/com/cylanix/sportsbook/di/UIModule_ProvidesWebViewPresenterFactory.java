/*
 * Supplies a WebViewPresenter by resolving nine Providers and handing their values, together with
 * the UIModule, to the module's providesWebViewPresenter method. get() is the path used through
 * the Factory interface; the static providesWebViewPresenter does the module call and the null
 * check, and create() is a positional wrapper over the constructor. The factory keeps no presenter
 * between calls, so each get() call reaches the module method again.
 */
package com.cylanix.sportsbook.di;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.analytics.bridges.AnalyticsManagerBridgeInterface;
import com.cylanix.sportsbook.core.WebViewPresenter;
import com.cylanix.sportsbook.core.config.AppStateProvider;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.core.config.StartingUrl;
import com.cylanix.sportsbook.debug.JSHelperInterface;
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded only as metadata; this class builds through the module on every
 * get(), so any reuse of one presenter must come from what wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class UIModule_ProvidesWebViewPresenterFactory implements Factory<WebViewPresenter> {
  /**
   * The module whose method actually builds the presenter; it is held directly, not through a
   * Provider.
   */
  private final UIModule module;

  private final Provider<FutureEventBus> eventBusProvider;

  private final Provider<StartingUrl> startingUrlProvider;

  /**
   * Despite its name this field is a Provider of ConfigProvider, so get() on it yields a
   * ConfigProvider; appStateProvider below follows the same pattern for AppStateProvider.
   */
  private final Provider<ConfigProvider> configProvider;

  private final Provider<WebViewClient> clientProvider;

  private final Provider<WebChromeClient> chromeClientProvider;

  private final Provider<JSHelperInterface> helperBridgeProvider;

  private final Provider<AppStateProvider> appStateProvider;

  private final Provider<SportsBookCookieManager> sportsbookCookieManagerProvider;

  private final Provider<AnalyticsManagerBridgeInterface> analyticsManagerBridgeInterfaceProvider;

  public UIModule_ProvidesWebViewPresenterFactory(UIModule module,
      Provider<FutureEventBus> eventBusProvider, Provider<StartingUrl> startingUrlProvider,
      Provider<ConfigProvider> configProvider, Provider<WebViewClient> clientProvider,
      Provider<WebChromeClient> chromeClientProvider,
      Provider<JSHelperInterface> helperBridgeProvider,
      Provider<AppStateProvider> appStateProvider,
      Provider<SportsBookCookieManager> sportsbookCookieManagerProvider,
      Provider<AnalyticsManagerBridgeInterface> analyticsManagerBridgeInterfaceProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.startingUrlProvider = startingUrlProvider;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
    this.chromeClientProvider = chromeClientProvider;
    this.helperBridgeProvider = helperBridgeProvider;
    this.appStateProvider = appStateProvider;
    this.sportsbookCookieManagerProvider = sportsbookCookieManagerProvider;
    this.analyticsManagerBridgeInterfaceProvider = analyticsManagerBridgeInterfaceProvider;
  }

  @Override
  public WebViewPresenter get() {
    // Each Provider is called once, in declaration order; if one throws, the ones after it are not
    // called and no presenter is built.
    return providesWebViewPresenter(module, eventBusProvider.get(), startingUrlProvider.get(), configProvider.get(), clientProvider.get(), chromeClientProvider.get(), helperBridgeProvider.get(), appStateProvider.get(), sportsbookCookieManagerProvider.get(), analyticsManagerBridgeInterfaceProvider.get());
  }

  /**
   * Arguments pass through by position; all nine Provider types differ, so the compiler rejects a
   * swap between any two of them.
   */
  public static UIModule_ProvidesWebViewPresenterFactory create(UIModule module,
      Provider<FutureEventBus> eventBusProvider, Provider<StartingUrl> startingUrlProvider,
      Provider<ConfigProvider> configProvider, Provider<WebViewClient> clientProvider,
      Provider<WebChromeClient> chromeClientProvider,
      Provider<JSHelperInterface> helperBridgeProvider,
      Provider<AppStateProvider> appStateProvider,
      Provider<SportsBookCookieManager> sportsbookCookieManagerProvider,
      Provider<AnalyticsManagerBridgeInterface> analyticsManagerBridgeInterfaceProvider) {
    return new UIModule_ProvidesWebViewPresenterFactory(module, eventBusProvider, startingUrlProvider, configProvider, clientProvider, chromeClientProvider, helperBridgeProvider, appStateProvider, sportsbookCookieManagerProvider, analyticsManagerBridgeInterfaceProvider);
  }

  public static WebViewPresenter providesWebViewPresenter(UIModule instance,
      FutureEventBus eventBus, StartingUrl startingUrl, ConfigProvider configProvider,
      WebViewClient client, WebChromeClient chromeClient, JSHelperInterface helperBridge,
      AppStateProvider appStateProvider, SportsBookCookieManager sportsbookCookieManager,
      AnalyticsManagerBridgeInterface analyticsManagerBridgeInterface) {
    // Inside this method configProvider and appStateProvider are the resolved values, not
    // Providers; a null result from the module becomes a NullPointerException here, so callers
    // never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesWebViewPresenter(eventBus, startingUrl, configProvider, client, chromeClient, helperBridge, appStateProvider, sportsbookCookieManager, analyticsManagerBridgeInterface));
  }
}
