package com.cylanix.coremodules.webview.config

internal class CoreWebViewConfigStore : ICoreWebViewConfigStore {
    @Volatile
    private var stored: CoreWebViewConfig? = null

    override fun getConfig(): CoreWebViewConfig? = stored

    override fun setConfig(config: CoreWebViewConfig?) {
        stored = config
    }
}
