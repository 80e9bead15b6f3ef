/*
 * Carries a web view plugin's settings and callbacks as constructor values for the React layer,
 * and exposes them unchanged through IReactCoreWebViewPlugin.
 */
package com.cylanix.lib.corewebview.react

import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.Capability

import kotlinx.coroutines.CompletableDeferred

/**
 * Every member except resolvePromise may be null; onMessage receives the web view, the method, the
 * message id, an optional bridge id and an optional deferred for the reply.
 */
internal class ReactCoreWebViewPlugin(
    override val id: String,
    override val cookies: Map<String, String>?,
    override val injectedJavascript: String?,
    override val urlBlockList: List<String>?,
    override val onUrlBlocked: ((ICoreWebView, String) -> Unit)?,
    override val onUrlLoaded: ((ICoreWebView, String) -> Unit)?,
    override val subscribedTopics: Set<String>?,
    override val capabilities: Set<Capability>?,
    override val onMessage: (
        (
            coreWebView: ICoreWebView,
            method: String,
            messageId: String,
            bridgeId: String?,
            requestID: CompletableDeferred<String>?
        ) -> Unit
    )?,
    override val resolvePromise: (String, Boolean, String) -> Unit
) : IReactCoreWebViewPlugin
