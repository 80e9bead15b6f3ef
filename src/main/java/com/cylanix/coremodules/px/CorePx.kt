/*
 * Exposes PX features through ICorePx by forwarding each call to the IBasePx that the shared cache
 * returns. Header lookup, user id and failed-request handling run as coroutines on the injected
 * scope, and the async methods hand their results back through Deferred values.
 */
package com.cylanix.coremodules.px

import android.app.Application

import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.px.contract.Event
import com.cylanix.coremodules.px.contract.ICorePx
import com.cylanix.coremodules.px.contract.PxResult
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

import okhttp3.Interceptor

class CorePx internal constructor(
        private val ioc: ICoreIoC,
        private val pluginRegistry: ICoreWebViewPluginRegistry,
        private val cookiesPlugin: ICookiesPlugin,
        private val scope: CoroutineScope,
        internal val cache: ICache<IBasePx>,
        override val events: Flow<Event>
) : ICorePxInitializer, ICorePx {

    companion object {
        /**
         * Built once, on first access, and guarded by lazy's default synchronization.
         */
        val instance by lazy { CorePxFactory.newCorePx() }
    }

    /**
     * cache.initialize runs first and outside the try, so its exceptions propagate unchanged. Any
     * failure from IoC registration or plugin adding becomes IllegalStateException.
     */
    override fun initialize(enableDoctorApp: Boolean, application: Application?, config: Configuration?) {
        cache.initialize(enableDoctorApp, application, config)
        try {
            ioc.register(ICorePx::class.java, this)
            pluginRegistry.add(cookiesPlugin)
        } catch (ex: Exception) {
            throw IllegalStateException("CorePx already initialized and registered. Please only call initialize once")
        }
    }

    override val pxInterceptor: Interceptor
        get() = AutoPx(cache)

    override val vid: String
        get() = cache.current()?.vid.orEmpty()

    override fun setUserId(userId: String?) {
        scope.launch {
            // Failures from cache.get() or setUserId are swallowed, so the caller gets no signal.
            runCatching { cache.get().setUserId(userId) }
        }
    }

    override fun getRequestHeadersAsync(url: String): Deferred<Map<String, String>> {
        val result = CompletableDeferred<Map<String, String>>()
        scope.launch {
            try {
                val cache = cache.get()
                // A null header map is returned as an empty map. Any throwable completes the
                // Deferred exceptionally instead of escaping the scope.
                val headers = cache.getRequestHeaders(url).orEmpty()
                result.complete(headers)
            } catch (ex: Throwable) {
                result.completeExceptionally(ex)
            }
        }
        return result
    }

    override fun handleFailedRequestAsync(statusCode: Int, responseBody: String): Deferred<PxResult> {
        val result = CompletableDeferred<PxResult>()
        scope.launch {
            try {
                val cache = cache.get()
                result.complete(cache.handleFailedRequest(statusCode, responseBody))
            } catch (ex: Throwable) {
                result.completeExceptionally(ex)
            }
        }
        return result
    }
}
