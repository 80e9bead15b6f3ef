/*
 * Wraps an existing WebChromeClient and forwards each callback overridden here to it, returning
 * its result unchanged. A subclass can therefore replace only the callbacks it needs, while the
 * rest behave as the wrapped client would. RNXSellWebView builds an anonymous subclass around the
 * WebView's current client and overrides the two-argument onShowCustomView and onHideCustomView
 * for fullscreen video. Callbacks not overridden in this class, such as those two, fall back to
 * WebChromeClient's own defaults rather than to the wrapped client unless a subclass overrides
 * them.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.xSell

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView

/**
 * A modified WebChromeClient that wraps an existing one. This allows us to use and then override
 * its properties in order to maintain functionality where needed.
 */

open class RNXSellWebChromeClient(private val instance: WebChromeClient) : WebChromeClient() {

    /**
     * The video poster and the loading view come from the wrapped client; null lets WebView use
     * its built-in defaults.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
        return instance.defaultVideoPoster
    }

    override fun getVideoLoadingProgressView(): View? {
        return instance.videoLoadingProgressView
    }

    override fun getVisitedHistory(callback: ValueCallback<Array<String>>?) {
        instance.getVisitedHistory(callback)
    }

    override fun onCloseWindow(window: WebView?) {
        instance.onCloseWindow(window)
    }

    /**
     * The deprecated console overload is forwarded too, so the wrapped client sees console output
     * whichever overload WebView calls.
     */
    @Deprecated("Deprecated in Java")
    override fun onConsoleMessage(message: String?, lineNumber: Int, sourceID: String?) {
        instance.onConsoleMessage(message, lineNumber, sourceID)
    }

    /**
     * The wrapped client decides whether a new window is created; its Boolean is returned as is,
     * and true means it takes charge of resultMsg.
     */
    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        return instance.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }

    @Deprecated("Deprecated in Java")
    override fun onExceededDatabaseQuota(
        url: String?,
        databaseIdentifier: String?,
        quota: Long,
        estimatedDatabaseSize: Long,
        totalQuota: Long,
        quotaUpdater: WebStorage.QuotaUpdater?
    ) {
        instance.onExceededDatabaseQuota(
            url,
            databaseIdentifier,
            quota,
            estimatedDatabaseSize,
            totalQuota,
            quotaUpdater
        )
    }

    override fun onGeolocationPermissionsHidePrompt() {
        instance.onGeolocationPermissionsHidePrompt()
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        instance.onGeolocationPermissionsShowPrompt(origin, callback)
    }

    /**
     * For alert, beforeunload, confirm and prompt, true tells WebView that the wrapped client
     * handles the dialog and will complete result; false lets WebView show its default dialog.
     */
    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        return instance.onJsAlert(view, url, message, result)
    }

    override fun onJsBeforeUnload(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        return instance.onJsBeforeUnload(view, url, message, result)
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        return instance.onJsConfirm(view, url, message, result)
    }

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        return instance.onJsPrompt(view, url, message, defaultValue, result)
    }

    @Deprecated("Deprecated in Java")
    override fun onJsTimeout(): Boolean {
        return instance.onJsTimeout()
    }

    /**
     * Permission requests and their cancellations go to the wrapped client, which must grant or
     * deny the request.
     */
    override fun onPermissionRequest(request: PermissionRequest?) {
        instance.onPermissionRequest(request)
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        instance.onPermissionRequestCanceled(request)
    }

    /**
     * Progress, title and icon updates pass straight through, so any loading UI tied to the
     * wrapped client keeps updating.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        instance.onProgressChanged(view, newProgress)
    }

    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        instance.onReceivedIcon(view, icon)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        instance.onReceivedTitle(view, title)
    }

    override fun onReceivedTouchIconUrl(view: WebView?, url: String?, precomposed: Boolean) {
        instance.onReceivedTouchIconUrl(view, url, precomposed)
    }

    override fun onRequestFocus(view: WebView?) {
        instance.onRequestFocus(view)
    }

    @Deprecated("Deprecated in Java")
    override fun onShowCustomView(
        view: View?,
        requestedOrientation: Int,
        callback: CustomViewCallback?
    ) {
        instance.onShowCustomView(view, requestedOrientation, callback)
    }

    /**
     * True means the wrapped client will invoke filePathCallback; false means no chooser is shown.
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        return instance.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }

    /**
     * True marks the console message as handled by the wrapped client.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        return instance.onConsoleMessage(consoleMessage)
    }

}
