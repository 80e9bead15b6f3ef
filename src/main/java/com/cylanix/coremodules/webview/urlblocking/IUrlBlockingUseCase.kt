package com.cylanix.coremodules.webview.urlblocking

/**
 * True when the URL matches a block pattern of the config or of a plugin.
 */
interface IUrlBlockingUseCase {
    fun isUrlBlocked(parsedUrl: String): Boolean
}
