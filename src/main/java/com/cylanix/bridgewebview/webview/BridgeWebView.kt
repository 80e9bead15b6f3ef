package com.cylanix.bridgewebview.webview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.cylanix.bridgewebview.model.BridgeModel
import com.cylanix.bridgewebview.util.GsonBuilder
import com.google.gson.JsonParseException

class BridgeWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    private var injector = ""
    private var headers: Map<String, String>? = null

    init {
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        settings.domStorageEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true

        webChromeClient = WebChromeClient()
    }

    // region Cookies
    /**
     *  Clears default WebView cookies
     */
    fun clearCookies() {
        with(CookieManager.getInstance()) {
            removeSessionCookies { cleared ->
                if (!cleared) {
                    Log.e(BridgeWebView::class.simpleName, "Cookies couldn't be cleared.")
                }
            }
        }
    }

    private fun configureCookie(cookie: Cookie, body: () -> Unit) {
        val query =
            String.format(
                "%s=%s; path=%s;",
                cookie.name,
                cookie.value,
                cookie.path
            )
        CookieManager.getInstance().setCookie(cookie.domain, query) { set ->
            if (!set) {
                Log.e(
                    BridgeWebView::class.simpleName,
                    "Cookie: \"${cookie.name}\" couldn't be added."
                )
            }
            body()
        }
    }

    // Sets the cookies one by one from the last, then calls the body
    private fun setCookie(cookies: List<Cookie>, body: () -> Unit) {
        if (cookies.isNotEmpty()) {
            configureCookie(cookies.last()) {
                setCookie(cookies.dropLast(1), body)
            }
        } else {
            body()
        }
    }
    // endregion

    // region Load URLs
    /**
     *  Overriding the load URL method to add specific headers
     */
    override fun loadUrl(url: String) {
        headers?.let {
            loadUrl(url, it)
        } ?: run {
            super.loadUrl(url)
        }
    }

    /**
     *  Once the cookies are added, loads the input URL. An empty list clears the session cookies.
     */
    fun loadUrl(url: String, cookies: List<Cookie>) {
        if (cookies.isEmpty()) {
            clearCookies()
        }
        setCookie(cookies) {
            loadUrl(url)
        }
    }
    // endregion

    // region Callback
    fun setInterfaceCallback(
        callback: (BridgeModel) -> Unit = {},
        name: String = "androidBridge"
    ) {
        addJavascriptInterface(WebViewJavaScriptInterface(callback), name)
    }
    // endregion

    // region JavaScript Communication
    private fun encode(bridgeModel: BridgeModel) = try {
        val payload = GsonBuilder.instance.toJson(bridgeModel)
        String.format(injector, payload)
    } catch (e: JsonParseException) {
        null
    }

    /**
     *  With this function you can send data to web view
     */
    fun inject(model: BridgeModel, onResult: ((String) -> Unit)? = null) {
        val data = encode(model)

        evaluateJavascript(data.orEmpty(), if (onResult != null) ValueCallback {
            onResult(it)
        } else null)
    }
    // endregion

    // region Setter
    /**
     * Sets the headers used when loading URLs.
     *
     * @param headers The headers to be used.
     */
    fun setHeaders(headers: Map<String, String>?) {
        this.headers = headers
    }

    /**
     *  Format string into which the encoded model is put before it is sent to the web view
     */
    fun setInjector(injector: String) {
        this.injector = injector
    }

    // endregion

    companion object
}
