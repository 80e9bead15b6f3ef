/*
 * Forwards web view events to the React view identified by viewId as named events, each with a
 * small map payload.
 */
package com.cylanix.lib.corewebview.react

public class CoreWebViewCallbacks(private val eventEmitter: IEventEmitter) {

    fun onLoadError(viewId:Int, code: Int, url: String?) {
        val body: MutableMap<String, Any> = mutableMapOf("code" to code)
        // The url key is left out rather than sent as null.
        if (url != null) body["url"] = url
        eventEmitter.emitEventToView(viewId, "onLoadError", body)
    }

    fun onUrlBlocked(viewId:Int, url:String) {
        eventEmitter.emitEventToView(viewId, "onUrlBlocked", mapOf("url" to url))
    }

    fun onUrlLoaded(viewId:Int, url:String) {
        eventEmitter.emitEventToView(viewId, "onUrlLoaded", mapOf("url" to url))
    }

    fun onUserInteracted(viewId:Int) {
        eventEmitter.emitEventToView(viewId, "onUserInteracted")
    }
}
