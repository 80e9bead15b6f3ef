/*
 * React Native view manager that creates CoreWebView views and applies JS props to them. The
 * config prop is converted into a CoreWebView config whose callbacks forward each web view event,
 * tagged with the view's id, to callbacks or onMessagePromiseHolder. A message promise stays
 * pending in the holder until JS sets resolvePromise with the same uuid, which settles it with the
 * reply. Each event is registered as bubbling under the same name JS uses for its handler.
 */
package com.cylanix.lib.corewebview.react

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.cylanix.coremodules.webview.CoreWebView

import java.lang.ref.WeakReference

public class CoreWebViewViewManager(
    private val callbacks: CoreWebViewCallbacks,
    private val onMessagePromiseHolder: OnMessagePromiseHolder
) : SimpleViewManager<CoreWebView>() {
    override fun getName(): String {
        return "CoreWebViewBridge"
    }

    /**
     * Each pair maps a native event name to its bubbled registration, so JS receives these events
     * through props with the same names.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
        return mapOf(
            linkEventToJS("onMessage", "onMessage"),
            linkEventToJS("onUrlLoaded", "onUrlLoaded"),
            linkEventToJS("onLoadError", "onLoadError"),
            linkEventToJS("onUserInteracted", "onUserInteracted"),
            linkEventToJS("onUrlBlocked", "onUrlBlocked"),
        )
    }

    /**
     * Needs the context to have a current activity; a null activity throws a NullPointerException
     * here.
     */
    protected override fun createViewInstance(reactContext: ThemedReactContext): CoreWebView {
        return CoreWebView(reactContext.currentActivity!!)
    }

    @ReactProp(name = "config")
    public fun setConfig(view: CoreWebView, configMap: ReadableMap) {
        // Sets the configs where the coreWebView can set the callback listeners
        val hashMap = configMap.toHashMap()
        val config = hashMap.toCoreWebViewConfig()
        // copy replaces any callbacks from the converted map with closures that read view.id when
        // an event fires, not when the config is set.
        view.config = config.copy(
            onUserInteracted = {
                callbacks.onUserInteracted(view.id)
            },
            onUrlBlocked = {
                callbacks.onUrlBlocked(view.id, it)
            },
            onLoadError = { errorCode, error ->
                callbacks.onLoadError(view.id, errorCode, error)
            },
            onUrlLoaded = {
                callbacks.onUrlLoaded(view.id, url = it)
            },
            onMessage = { topic, method, payload, promise ->
                onMessagePromiseHolder.onMessage(view.id, topic, method, payload, promise)
            }
        )
    }

    @ReactProp(name = "source")
    public fun setSource(view: CoreWebView, source: String) {
        view.setSource(source)
    }

    @ReactProp(name = "executeJavascript")
    public fun setExecuteJavascript(view: CoreWebView, script: String) {
        // Executes the given script unless it is blank
        if (script.isNotBlank()) {
            view.executeJavascript(script)
        }
    }

    /**
     * A WeakReference lets the cached entry not keep the view alive, so a lookup can return a
     * cleared reference.
     */
    @ReactProp(name = "reactNativeViewUUID")
    public fun setReactNativeViewUUID(view: CoreWebView, uuid: String) {
        // Add a map of uuid to the weakReference<coreWebView>
        CoreWebViewModule.viewUUIDCache[uuid] = WeakReference(view)
    }

    @ReactProp(name = "resolvePromise")
    public fun setResolvePromise(view: CoreWebView, data: ReadableMap) {
        // A null uuid or payload throws a NullPointerException before the holder is reached.
        val uuid = data.getString("uuid")!!
        val success = data.getBoolean("success")
        val payload = data.getString("payload")!!

        onMessagePromiseHolder.resolvePromise(uuid, success, payload)
    }
}
