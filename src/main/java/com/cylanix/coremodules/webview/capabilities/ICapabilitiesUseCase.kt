package com.cylanix.coremodules.webview.capabilities

/**
 * The JSON list of capabilities the page may call.
 */
internal interface ICapabilitiesUseCase {
    fun getCapabilities(): String
}
