/*
 * Builds a CoreWebView for a Context; AccountTerms passes a constructor lambda.
 */
package com.cylanix.core.libs.accountterms

import android.content.Context
import com.cylanix.coremodules.webview.CoreWebView

internal fun interface ICoreWebViewFactory {
    fun create(context: Context): CoreWebView
}
