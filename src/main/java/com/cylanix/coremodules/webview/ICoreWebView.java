package com.cylanix.coremodules.webview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylanix.coremodules.webview.config.CoreWebViewConfig;

import java.util.Map;

/**
 * The surface a host uses to configure, point and script a core web view. Written as getter and
 * setter pairs, so Kotlin callers use both {@code config = x} and {@code setConfig(x)}.
 */
public interface ICoreWebView {
    @Nullable
    CoreWebViewConfig getConfig();

    void setConfig(@Nullable CoreWebViewConfig config);

    @Nullable
    String getSource();

    void setSource(@Nullable String source);

    void executeJavascript(@NonNull String script);

    @NonNull
    Map<String, String> getCookies();
}
