/*
 * Gives JavaScript a getCookies method. It finds a web view by uuid in a shared cache and resolves
 * the promise with that view's cookies as a native map.
 */
package com.cylanix.lib.corewebview.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.cylanix.coremodules.webview.ICoreWebView
import java.lang.ref.WeakReference
import java.util.Collections

public class CoreWebViewModule internal constructor(reactContext: ReactApplicationContext, private val argsWrapper: IArgumentsWrapper) : ReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    fun getCookies(uuid:String, promise: Promise) {
        val weakView = viewUUIDCache[uuid]
        val view = weakView?.get()
        // An unknown uuid or a collected view resolves with an empty map; this path never rejects.
        promise.resolve(argsWrapper.makeNativeMap(view?.getCookies() ?: mapOf()))
    }

    companion object {
        /**
         * Views are held weakly, so a cache entry never keeps a view alive.
         */
        val viewUUIDCache: MutableMap<String, WeakReference<ICoreWebView>> = Collections.synchronizedMap(mutableMapOf())
    }

    override fun getName(): String {
        return "CoreWebViewModule"
    }

}
