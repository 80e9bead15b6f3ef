/*
 * An interface with a single method that creates a CoreWebView from an Android Context.
 */
package com.cylanix.core.libs.accountverification

import android.content.Context
import com.cylanix.coremodules.webview.CoreWebView

internal fun interface ICoreWebViewFactory {
    fun create(context: Context): CoreWebView
}
