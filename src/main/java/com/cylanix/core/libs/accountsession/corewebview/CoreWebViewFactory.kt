/*
 * Builds a new CoreWebView from the given Android context on every create call.
 */
package com.cylanix.core.libs.accountsession.corewebview

import android.content.Context
import com.cylanix.coremodules.webview.CoreWebView

class CoreWebViewFactory : ICoreWebViewFactory {
    override fun create(context: Context): CoreWebView {
        return CoreWebView(context)
    }
}
