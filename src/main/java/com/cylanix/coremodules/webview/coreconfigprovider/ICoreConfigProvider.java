package com.cylanix.coremodules.webview.coreconfigprovider;

import androidx.annotation.Nullable;

import com.cylanix.coremodules.config.contract.Config;

/**
 * The app config a web view works with. Callers use both the config property and getConfig().
 */
public interface ICoreConfigProvider {
    @Nullable
    Config getConfig();
}
