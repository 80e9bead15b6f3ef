package com.cylanix.android.awwebview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cylanix.android.awprove.ProveManager
import com.cylanix.android.awtmx.AWTmx
import com.cylanix.android.awtmx.IAWTmxCallback
import com.cylanix.android.awwebview.links.AWWebViewLinkHandler
import com.cylanix.android.awwebview.plugins.AWWebViewPlugins
import com.cylanix.android.awwebview.plugins.IJavaScriptBridge
import com.cylanix.android.awwebview.prove.IProveUseCase
import com.cylanix.android.awwebview.prove.ProveUseCase
import com.cylanix.android.awwebview.types.AWPage
import com.cylanix.android.awwebview.types.AWWebViewConfig
import com.cylanix.android.awwebview.types.SessionData
import com.cylanix.android.awwebview.types.WrapperAppConfig
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.Executors
import okhttp3.Credentials
import org.json.JSONException
import org.json.JSONObject

/**
 * The account and wallet web view. It shows [file] (an asset), else [source] (a URL), else
 * [page] on the host that [config] names, with the config's client token as a header and its
 * session token as a cookie. The page talks back through the "AWWebView" JavaScript interface
 * (`AWWebView.postMessage('{"type": ..., "payload": {...}}')`) and by navigating to the config's
 * close URL; both end in [callback] and [navigationCallback]. Answers to the page go to its
 * `window.onAWWebViewMessage({type, payload})`.
 */
@SuppressLint("SetJavaScriptEnabled")
open class AWWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs), IJavaScriptBridge, IAWTmxCallback {

    var callback: IAWWebViewCallback? = null
    var navigationCallback: IAWWebVewNavigationCallback? = null

    var config: AWWebViewConfig? = null
        set(value) {
            field = value
            value?.let { applyCookies(it) }
        }

    var source: String? = null
        set(value) {
            field = value
            scheduleLoad()
        }

    var file: String? = null
        set(value) {
            field = value
            scheduleLoad()
        }

    var page: AWPage? = null
        set(value) {
            field = value
            scheduleLoad()
        }

    private var loadScheduled = false
    private val awTmx by lazy { AWTmx(context).also { it.callback = this } }
    private val proveUseCase: IProveUseCase by lazy {
        ProveUseCase(WeakReference(context), ProveManager(), IConfigProvider { config }, CookieManager.getInstance())
    }

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                overrideUrl(request.url.toString())

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = overrideUrl(url)

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) callback?.loadError(error.errorCode, error.description?.toString())
            }
        }
        addJavascriptInterface(Bridge(), BRIDGE_NAME)
        AWWebViewPlugins.instance.resolvePlugins(this).forEach { addJavascriptInterface(it.nativeBridge, it.namespace) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AWWebViewLinkHandler.getInstance().register(this)
    }

    override fun onDetachedFromWindow() {
        AWWebViewLinkHandler.getInstance().unregister(this)
        super.onDetachedFromWindow()
    }

    /** Setters run in any order; the page loads once, after they have all been applied. */
    private fun scheduleLoad() {
        if (loadScheduled) return
        loadScheduled = true
        post {
            loadScheduled = false
            show()
        }
    }

    private fun show() {
        val url = file?.let { "file:///android_asset/$it" }
            ?: source
            ?: page?.let { config?.pageUrl(it) }
            ?: return
        loadUrl(url, headers())
    }

    /** Opens a path of the account site, as a deep link into it asks. */
    internal fun openPath(pathAndQuery: String) {
        config?.let { loadUrl(it.webUrl().trimEnd('/') + pathAndQuery, headers()) }
    }

    private fun headers(): Map<String, String> {
        val current = config ?: return emptyMap()
        val headers = mutableMapOf(WRAPPER_CONFIG_HEADER to WrapperAppConfig(postFlowRedirect = current.closeUrl).toStringifedJSON())
        current.clientAuthToken?.let { headers["Authorization"] = Credentials.basic(it, "") }
        return headers
    }

    private fun applyCookies(config: AWWebViewConfig) {
        val cookieManager = CookieManager.getInstance()
        val token = config.sessionData?.loginToken
        cookieManager.setCookie(config.webUrl(), if (token != null) "$AUTH_COOKIE=$token" else "$AUTH_COOKIE=; Max-Age=0")
        cookieManager.flush()
    }

    private fun overrideUrl(url: String): Boolean {
        val closeUrl = config?.closeUrl
        if (closeUrl != null && url.startsWith(closeUrl)) {
            requestClose()
            return true
        }
        if (callback?.handleUrl(url) == false) return true
        val uri = Uri.parse(url)
        if (uri.scheme !in WEB_SCHEMES) {
            // Links to other apps (mail, phone, the app's own deep links) are opened by the host.
            navigationCallback?.requestStartActivity(Intent(Intent.ACTION_VIEW, uri))
            return true
        }
        return false
    }

    private fun requestClose() {
        callback?.closeRequested(config?.sessionData ?: SessionData(null, null, null, null))
        navigationCallback?.closeRequested()
    }

    /** A message from the page, on the main thread. */
    internal fun onMessage(message: String) {
        val json = JSONObject(message)
        val payload = json.optJSONObject("payload") ?: JSONObject()
        val callback = callback
        when (json.optString("type")) {
            "close" -> requestClose()
            "top-up-complete" -> callback?.topUpComplete(payload.getDouble("newBalance"))
            "balance-may-have-changed" -> callback?.balanceMayHaveChanged()
            "user-interacted" -> callback?.userInteracted()
            "log-event" -> callback?.logEvent(payload.getString("eventName"), payload.optJSONObject("data"), payload.text("vendorTag"))
            "login-flow-completed" -> {
                callback?.loginFlowCompleted()
                navigationCallback?.loginFlowCompleted()
            }
            "session-changed" -> {
                val session = SessionData(
                    payload.text("id"),
                    payload.text("sessionId"),
                    payload.text("loginToken"),
                    payload.optLong("dateCreated").takeIf { it > 0 }?.let { Date(it) }
                )
                config = config?.copy(sessionData = session)
                callback?.sessionChanged(session.id, session.sessionId, session.loginToken, session.dateCreated)
            }
            "set-user-data" -> callback?.setUserData(
                payload.getString("userId"),
                payload.getString("username"),
                payload.text("firstName"),
                payload.text("lastName"),
                payload.text("email"),
                if (payload.has("balance")) payload.getDouble("balance") else null,
                if (payload.has("hasDeposited")) payload.getBoolean("hasDeposited") else null
            )
            "internal-navigation" -> callback?.internalNavigation(payload.getString("page"))
            "id-scan-result" -> callback?.idScanResult(payload.getBoolean("result"))
            "tmx-profile" -> awTmx.executeProfiling(payload.getString("sessionId"))
            "prove-prefill" -> prefill(payload.getString("ssn"))
        }
    }

    /** Prove talks to its servers, so it runs off the main thread; the page gets the outcome. */
    private fun prefill(ssn: String) {
        proveExecutor.execute {
            try {
                proveUseCase.prefill(ssn, { reply("prove-prefill-result", it) }, { reply("prove-prefill-error", JSONObject(it)) })
            } catch (e: JSONException) {
                reply("prove-prefill-error", JSONObject().put("message", e.message))
            }
        }
    }

    private fun reply(type: String, payload: JSONObject) {
        val message = JSONObject().put("type", type).put("payload", payload)
        post { evaluateJavascript("window.onAWWebViewMessage && window.onAWWebViewMessage($message)", null) }
    }

    override fun tmxProfilingComplete(sessionId: String, successful: Boolean) {
        post { callback?.tmxProfilingResult(sessionId, successful) }
    }

    private fun JSONObject.text(name: String): String? = if (isNull(name)) null else getString(name)

    /** Called by the page's script on the JavaScript thread; handled on the main thread. */
    private inner class Bridge {
        @JavascriptInterface
        fun postMessage(message: String) {
            post {
                try {
                    onMessage(message)
                } catch (e: JSONException) {
                    // A message that is not the expected JSON is ignored.
                }
            }
        }
    }

    companion object {
        const val BRIDGE_NAME = "AWWebView"
        const val AUTH_COOKIE = "X-Auth-Token"
        const val WRAPPER_CONFIG_HEADER = "X-Wrapper-App-Config"
        private val proveExecutor = Executors.newSingleThreadExecutor { Thread(it, "aw-prove").apply { isDaemon = true } }
        private val WEB_SCHEMES = setOf("http", "https", "file", "about", "data", "javascript")
    }
}
