/*
 * Plugin with a fixed id that declares a single capability, internal-navigation, whose only method
 * is post.
 */
package com.cylanix.coremodules.webview

import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin

internal class InternalNavigationPlugin : ICoreWebViewPlugin {
    override val id = "cylanix/core-webview/internal-navigation"
    override val capabilities =
        setOf(Capability("internal-navigation", 1, methods = setOf("post")))
}
