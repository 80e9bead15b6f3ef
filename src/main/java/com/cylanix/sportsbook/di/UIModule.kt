/*
 * Wires the main WebView: URL helpers, the web and chrome clients, the starting URL, and the
 * presenter that ties them together. The main WebViewClient is built around a composite policy
 * made of eight policies, which share the event bus, cookie manager and config. The presenter
 * receives that client plus two named bridge objects. Every provider is a singleton except the
 * game timers presenter.
 */
package com.cylanix.sportsbook.di

import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.cylanix.android.core.EventBus
import com.cylanix.android.core.FutureEventBus
import com.cylanix.sportsbook.analytics.bridges.AnalyticsManagerBridgeInterface
import com.cylanix.sportsbook.core.WebViewPresenter
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.core.config.AuthProvider
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.config.StartingUrl
import com.cylanix.sportsbook.core.config.StartingUrlImpl
import com.cylanix.sportsbook.core.connectivity.NetworkUtil
import com.cylanix.sportsbook.core.data.IStateStore
import com.cylanix.sportsbook.core.games.GameTimersPresenterV2
import com.cylanix.sportsbook.core.tools.IUrlDecoder
import com.cylanix.sportsbook.core.tools.UriParser
import com.cylanix.sportsbook.core.tools.UriParserImp
import com.cylanix.sportsbook.core.tools.UrlDecoder
import com.cylanix.sportsbook.debug.JSHelperInterface
import com.cylanix.sportsbook.games.GameTimersPresenterV2Impl
import com.cylanix.sportsbook.webview.WebViewPresenterImpl
import com.cylanix.sportsbook.webview.clients.SportsbookWebChromeClient
import com.cylanix.sportsbook.webview.clients.SportsbookWebViewClient
import com.cylanix.sportsbook.webview.policies.AccountAndWalletWebViewPolicy
import com.cylanix.sportsbook.webview.policies.AirBridgeEventsInterceptorWebViewPolicy
import com.cylanix.sportsbook.webview.policies.AppExperienceWebViewPolicy
import com.cylanix.sportsbook.webview.policies.CookieWebViewPolicy
import com.cylanix.sportsbook.webview.policies.EventsWebViewPolicy
import com.cylanix.sportsbook.webview.policies.MultiWebViewPolicy
import com.cylanix.sportsbook.webview.policies.ProductMatchingWebViewPolicy
import com.cylanix.sportsbook.webview.policies.RegistrationCompleteWebViewPolicy
import com.cylanix.sportsbook.webview.policies.ValidatingUrlWebViewPolicy
import com.cylanix.sportsbook.webview.policies.WebViewPolicy
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class UIModule {

    @Provides
    @Singleton
    fun provideUriParser(): UriParser {
        return UriParserImp()
    }

    @Provides
    @Singleton
    fun provideUrlDecoder(): IUrlDecoder {
        return UrlDecoder()
    }

    /**
     * The "main" qualifier links this client to the "main" policy below. An unqualified request
     * for WebViewClient or WebViewPolicy does not match these bindings.
     */
    @Provides
    @Named("main")
    @Singleton
    fun provideMainWebClient(
        @Named("main") webViewPolicy: WebViewPolicy
    ): WebViewClient {
        return SportsbookWebViewClient(webViewPolicy)
    }

    @Provides
    @Singleton
    fun provideWebChromeClient(eventBus: FutureEventBus): WebChromeClient {
        return SportsbookWebChromeClient(eventBus)
    }

    /**
     * StartingUrl gets the plain EventBus rather than the FutureEventBus, because the two are
     * separate bindings.
     */
    @Provides
    @Singleton
    fun provideStartingUrl(
        configProvider: ConfigProvider,
        bus: EventBus
    ): StartingUrl {
        return StartingUrlImpl(configProvider, bus)
    }

    @Provides
    @Singleton
    fun providesWebViewPresenter(
        eventBus: FutureEventBus,
        startingUrl: StartingUrl,
        configProvider: ConfigProvider,
        @Named("main") client: WebViewClient,
        chromeClient: WebChromeClient,
        helperBridge: JSHelperInterface,
        appStateProvider: AppStateProvider,
        sportsbookCookieManager: SportsBookCookieManager,
        analyticsManagerBridgeInterface: AnalyticsManagerBridgeInterface
    ): WebViewPresenter {
        // Pairs each string key with its bridge object. The presenter receives the keys unchanged,
        // so renaming a key changes the name it is given for that bridge.
        val interfaces =
            mapOf("Helper" to helperBridge, "FD_AW_Analytics" to analyticsManagerBridgeInterface)
        // The presenter reuses the singleton client, chrome client and cookie manager. Any state
        // held in those objects is therefore shared with every other place that injects them.
        return WebViewPresenterImpl(
            eventBus,
            startingUrl,
            configProvider,
            client,
            chromeClient,
            interfaces,
            appStateProvider,
            sportsbookCookieManager
        )
    }

    @Provides
    @Named("main")
    @Singleton
    fun providesMainWebViewPolicy(
        eventBus: FutureEventBus,
        networkUtil: NetworkUtil,
        cookieManager: SportsBookCookieManager,
        authProvider: AuthProvider,
        configProvider: ConfigProvider,
        stateStore: IStateStore
    ): WebViewPolicy {
        // Passes eight policies to MultiWebViewPolicy in this order. The resulting composite is
        // what SportsbookWebViewClient receives. The cookie manager, config provider and event bus
        // are shared by several of these policies.
        return MultiWebViewPolicy(
            EventsWebViewPolicy(eventBus),
            AirBridgeEventsInterceptorWebViewPolicy(eventBus, UriParserImp()),
            CookieWebViewPolicy(cookieManager, authProvider, configProvider),
            ValidatingUrlWebViewPolicy(networkUtil),
            RegistrationCompleteWebViewPolicy(eventBus),
            AccountAndWalletWebViewPolicy(
                cookieManager,
                configProvider,
                stateStore,
                eventBus
            ),
            AppExperienceWebViewPolicy(
                eventBus,
                configProvider,
                cookieManager
            ),
            ProductMatchingWebViewPolicy(eventBus)
        )
    }

    @Named("gameTimersV2")
    @Provides
    fun provideGameTimersV2Presenter(
        bus: FutureEventBus,
        cookieManager: SportsBookCookieManager
    ): GameTimersPresenterV2 = GameTimersPresenterV2Impl(bus, cookieManager)
}
