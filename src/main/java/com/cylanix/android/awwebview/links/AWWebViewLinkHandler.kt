package com.cylanix.android.awwebview.links

import android.net.Uri
import com.cylanix.android.awwebview.AWWebView
import java.lang.ref.WeakReference

/**
 * Routes the app's deep links that belong to the account web pages (wallet and account paths,
 * such as a payment provider's return to "/wallet/deposit/trustly-callback") into the AW web view
 * that is showing, which then opens that path on its own host. Links are taken only while such a
 * web view is open; otherwise the app routes them itself.
 */
class AWWebViewLinkHandler private constructor() : IAWWebViewLinkHandler {
    private val webViews = mutableListOf<WeakReference<AWWebView>>()

    @Synchronized
    internal fun register(webView: AWWebView) {
        unregister(webView)
        webViews += WeakReference(webView)
    }

    @Synchronized
    internal fun unregister(webView: AWWebView) {
        webViews.removeAll { it.get() == null || it.get() === webView }
    }

    @Synchronized
    override fun handleLink(link: String): Boolean {
        val uri = Uri.parse(link)
        // A custom-scheme link carries its first path segment as the host: app://wallet/x is /wallet/x.
        val path = if (uri.scheme == null || uri.scheme == "http" || uri.scheme == "https") uri.path.orEmpty()
        else "/" + uri.host.orEmpty() + uri.path.orEmpty()
        if (HANDLED_PATHS.none { path.startsWith(it) }) return false
        val webView = webViews.mapNotNull { it.get() }.lastOrNull { it.config != null } ?: return false
        val query = uri.encodedQuery?.let { "?$it" }.orEmpty()
        webView.post { webView.openPath(path + query) }
        return true
    }

    companion object {
        private val HANDLED_PATHS = listOf("/wallet/", "/account/")
        private val shared by lazy { AWWebViewLinkHandler() }

        @JvmStatic
        fun getInstance(): AWWebViewLinkHandler = shared
    }
}
