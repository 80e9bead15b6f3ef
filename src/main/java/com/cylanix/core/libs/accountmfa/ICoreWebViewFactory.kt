package com.cylanix.core.libs.accountmfa

import android.content.Context
import com.cylanix.coremodules.webview.CoreWebView

/**
 * Creates the CoreWebView shown as the content of the MFA modal.
 */
internal fun interface ICoreWebViewFactory {
    /**
     * The context comes from the modal presenter's content factory, not from ICoreConfig.
     */
    fun create(context: Context): CoreWebView
}
