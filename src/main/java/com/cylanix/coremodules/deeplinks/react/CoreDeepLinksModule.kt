/*
 * Exposes deep link routing to JavaScript over the React Native bridge. Each path registered from
 * JS gets a native handler that emits an event and waits until JS answers through
 * resultFromJSPathHandler. handleLink awaits that answer on the supplied scope before resolving
 * the JS promise.
 */
package com.cylanix.coremodules.deeplinks.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.cylanix.coremodules.deeplinks.ICoreDeepLinksOwner
import com.cylanix.coremodules.deeplinks.contract.ICoreDeepLinks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CoreDeepLinksModule(
    reactContext: ReactApplicationContext,
    private val coreDeepLinksOwner: ICoreDeepLinksOwner,
    private val coreDeepLinks: ICoreDeepLinks,
    private val coroutineScope: CoroutineScope,
    private val jsJSPathHandler: IJSPathHandler
): ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "CoreDeepLinksModule"
    }

    @ReactMethod
    fun setHost(host: String, promise: Promise) {
        coreDeepLinksOwner.setHost(host)
        promise.resolve(true)
    }

    @ReactMethod
    fun register(newPath: String, uuid: String) {
        // The returned deferred stays pending until JS replies with the native callback id it
        // received in the emitted event.
        coreDeepLinks.register(newPath) { calledPath ->
            return@register jsJSPathHandler.canHandle(path = calledPath, uuid = uuid)
        }
    }

    @ReactMethod
    fun getHost(promise: Promise) {
        promise.resolve(coreDeepLinks.getHost())
    }

    @ReactMethod
    fun handleLink(link: String, promise: Promise) {
        coroutineScope.launch {
            // Resolving happens inside the coroutine, so the bridge call returns at once and the
            // JS promise settles later.
            promise.resolve(coreDeepLinksOwner.handleLink(link).await())
        }
    }

    @ReactMethod
    fun resultFromJSPathHandler(uuid: String, result: Boolean) {
        // Here uuid is the native callback id from the emitted event, not the id passed to
        // register.
        jsJSPathHandler.resultFromJS(
            uuid = uuid,
            result = result
        )
    }

    @ReactMethod
    fun removeListeners(count: Int) {
        // Intentionally empty
    }

    @ReactMethod
    fun addListener(eventName: String) {
        // Intentionally empty
    }

    @ReactMethod
    fun initialize(promise: Promise) {
        try {
            coreDeepLinksOwner.initialize()
            promise.resolve(null)
        } catch (e: Exception) {
            // A failed or repeated IoC registration reaches JS as a rejection.
            promise.reject(e)
        }
    }
}
