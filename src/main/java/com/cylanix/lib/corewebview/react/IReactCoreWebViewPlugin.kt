package com.cylanix.lib.corewebview.react

import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin

/**
 * A plugin defined by JS: JS settles its promises through resolvePromise(promiseUUID, success,
 * data).
 */
interface IReactCoreWebViewPlugin : ICoreWebViewPlugin {
    val resolvePromise: (String, Boolean, String) -> Unit
}
