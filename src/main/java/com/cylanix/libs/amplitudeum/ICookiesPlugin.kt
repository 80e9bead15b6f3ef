/*
 * Adds setters for the device and session ids to the web view plugin contract.
 */
package com.cylanix.libs.amplitudeum

import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin

internal interface ICookiesPlugin : ICoreWebViewPlugin {
    fun setDeviceId(deviceId: String)
    fun setSessionId(sessionId: String)
}
