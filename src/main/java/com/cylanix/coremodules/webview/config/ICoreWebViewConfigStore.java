package com.cylanix.coremodules.webview.config;

import androidx.annotation.Nullable;

/**
 * The one CoreWebViewConfig of a web view, shared by its use cases. Callers use both the
 * config property and getConfig().
 */
public interface ICoreWebViewConfigStore {
    @Nullable
    CoreWebViewConfig getConfig();

    void setConfig(@Nullable CoreWebViewConfig config);
}
