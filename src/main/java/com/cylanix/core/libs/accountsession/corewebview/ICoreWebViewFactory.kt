/*
 * Declares one operation that turns an Android context into a CoreWebView.
 */
package com.cylanix.core.libs.accountsession.corewebview

import android.content.Context
import com.cylanix.coremodules.webview.CoreWebView

interface ICoreWebViewFactory {
    fun create(context: Context): CoreWebView
}
