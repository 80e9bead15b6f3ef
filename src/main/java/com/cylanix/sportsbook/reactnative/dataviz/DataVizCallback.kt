/*
 * Turns web-view events into action maps, each with a type string and a payload map, and sends
 * them to JavaScript as an onDispatchToReact event aimed at the web view's id. Each public method
 * feeds one private builder, and all the builders funnel through dispatchToReact.
 */
package com.cylanix.sportsbook.reactnative.dataviz

import android.annotation.SuppressLint
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import java.text.SimpleDateFormat
import java.util.TimeZone

class DataVizCallback(private val webView: DataVizWebview) {
    
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").also {
        it.timeZone = TimeZone.getTimeZone("GMT")
    }

    private fun dispatchFullscreenAction(webView: DataVizWebview, enabled: Boolean) {
        val action = Arguments.createMap().apply {
            putString(
                "type",
                "viz-webview/bridge/to-react/fullscreen-action"
            )
            putMap("payload", Arguments.createMap().apply {
                putBoolean("enabled", enabled)
            })
        }
        dispatchToReact(webView, action)
    }

    private fun dispatchLoadError(
        webView: DataVizWebview,
        code: Int,
        message: String?
    ) {
        val action = Arguments.createMap().apply {
            putString(
                "type",
                "viz-webview/bridge/to-react/load-error-action"
            )
            putMap("payload", Arguments.createMap().apply {
                putInt("code", code)
                // The message may be null, and it is passed through unchanged.
                putString("message", message)
            })
        }
        dispatchToReact(webView, action)
    }

    private fun dispatchToReact(webView: DataVizWebview, action: WritableMap) {
        // The cast throws if the web view was not created with a ReactContext.
        val context = (webView.context) as ReactContext
        // Keying the event by the view id lets JavaScript route it to the component that owns this
        // web view.
        context.getJSModule(RCTEventEmitter::class.java).receiveEvent(
            webView.id,
            "onDispatchToReact",
            action
        )
    }

    private fun dispatchUserInteracted(webView: DataVizWebview) {
        // The payload is empty but still present, so every action keeps the same shape.
        val payload = Arguments.createMap()
        val action = Arguments.createMap().apply {
            putString(
                "type",
                "viz-webview/bridge/to-react/user-interacted-action"
            )
            putMap("payload", payload)
        }
        dispatchToReact(webView, action)
    }

    /**
     * Public entry points take no view, because each one uses the web view given to the
     * constructor.
     */
    fun fullscreenEngaged(enabled: Boolean) {
        dispatchFullscreenAction(webView, enabled)
    }

    fun loadError(code: Int, message: String?) {
        dispatchLoadError(webView, code, message)
    }

    fun userInteracted() {
        dispatchUserInteracted(webView)
    }

}
