package com.cylanix.android.awwebview.reactnative

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.cylanix.android.awwebview.AWWebView
import com.cylanix.android.awwebview.types.AWAppDomain
import com.cylanix.android.awwebview.types.AWCountry
import com.cylanix.android.awwebview.types.AWEnvironment
import com.cylanix.android.awwebview.types.AWPage
import com.cylanix.android.awwebview.types.AWWebViewConfig
import com.cylanix.android.awwebview.types.SessionData
import java.util.Date

/**
 * The AWWebView component of React Native: JS sets config (AWWebViewConfig's fields, enums by
 * name), page (AWPage's index), source and urlBlocklist, and receives every callback as an
 * onDispatchToReact event (see [AWWebViewCallback]).
 */
class AWWebViewManager : SimpleViewManager<AWWebView>() {
    override fun getName(): String = "AWWebView"

    public override fun createViewInstance(reactContext: ThemedReactContext): AWWebView =
        AWWebView(reactContext).apply {
            callback = AWWebViewCallback(RegexHelper, this)
            navigationCallback = AWWebViewNavigationCoordinator(reactContext).also { reactContext.addActivityEventListener(it) }
        }

    override fun onDropViewInstance(view: AWWebView) {
        (view.navigationCallback as? AWWebViewNavigationCoordinator)?.let { (view.context as ThemedReactContext).removeActivityEventListener(it) }
        super.onDropViewInstance(view)
    }

    @ReactProp(name = "config")
    fun setConfig(view: AWWebView, config: ReadableMap?) {
        view.config = config?.toConfig()
    }

    @ReactProp(name = "page", defaultInt = -1)
    fun setPage(view: AWWebView, page: Int) {
        view.page = AWPage.fromInt(page)
    }

    @ReactProp(name = "source")
    fun setSource(view: AWWebView, source: String?) {
        view.source = source
    }

    @ReactProp(name = "urlBlocklist")
    fun setUrlBlocklist(view: AWWebView, patterns: ReadableArray?) {
        (view.callback as? AWWebViewCallback)?.urlBlocklist =
            patterns?.let { list -> ArrayList((0 until list.size()).mapNotNull { list.getString(it) }) }
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> =
        mapOf("onDispatchToReact" to mapOf("registrationName" to "onDispatchToReact"))

    private fun ReadableMap.text(name: String): String? = if (hasKey(name) && !isNull(name)) getString(name) else null
    private fun ReadableMap.flag(name: String): Boolean = hasKey(name) && !isNull(name) && getBoolean(name)
    private fun ReadableMap.amount(name: String): Double = if (hasKey(name) && !isNull(name)) getDouble(name) else 0.0

    private fun ReadableMap.toConfig() = AWWebViewConfig(
        appDomain = AWAppDomain.valueOf(text("appDomain") ?: AWAppDomain.Sportsbook.name),
        region = text("region"),
        environment = AWEnvironment.valueOf(text("environment") ?: AWEnvironment.Prod.name),
        country = AWCountry.valueOf(text("country") ?: AWCountry.US.name),
        devStack = text("devStack"),
        sessionData = if (hasKey("sessionData") && !isNull("sessionData")) getMap("sessionData")?.let {
            SessionData(it.text("id"), it.text("sessionId"), it.text("loginToken"),
                it.amount("dateCreated").takeIf { time -> time > 0 }?.let { time -> Date(time.toLong()) })
        } else null,
        showToolbar = flag("showToolbar"),
        showBackButton = flag("showBackButton"),
        showCloseButton = flag("showCloseButton"),
        isWalletFlow = flag("isWalletFlow"),
        closeUrl = text("closeUrl"),
        deepLinkScheme = text("deepLinkScheme"),
        clientAuthToken = text("clientAuthToken"),
        customEnvApi = text("customEnvApi"),
        customEnvWeb = text("customEnvWeb"),
        topUpAmount = amount("topUpAmount"),
        balanceRequired = amount("balanceRequired")
    )
}
