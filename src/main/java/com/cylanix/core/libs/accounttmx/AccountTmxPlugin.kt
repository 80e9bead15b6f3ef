/*
 * Connects web view messages to a profiling service. Each message that carries a sessionId stores
 * its promise in a shared list and starts profiling. The service's completion callback then
 * resolves every stored promise at once. Because init sets this plugin as the service's callback,
 * this instance receives the completion calls.
 */
package com.cylanix.core.libs.accounttmx

import com.cylanix.android.awtmx.IAWTmx
import com.cylanix.android.awtmx.IAWTmxCallback
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred

internal class AccountTmxPlugin(
    private val awTmx: IAWTmx,
    private val jsonParser: IJSONParser
) : ICoreWebViewPlugin, IAWTmxCallback {
    /**
     * Holds promises that are waiting for the next profiling-complete callback, and is guarded by
     * its own lock.
     */
    private var promises = Collections.synchronizedList(arrayListOf<CompletableDeferred<String>>())

    init {
        awTmx.callback = this
    }

    override val id = "cylanix/account-tmx/tmx"
    override val capabilities = setOf(Capability("tmx-profile", 1, setOf("get")))

    override val onMessage: (
        ICoreWebView,
        String,
        String,
        String?,
        CompletableDeferred<String>?
    ) -> Unit = handler@ { _, _, _, data, promise ->
        if (promise == null) {
            // With no promise there is no one to answer, so the message is dropped without
            // starting profiling.
            return@handler
        }

        if (data == null) {
            promise.completeExceptionally(CancellationException("Missing payload with sessionId"))
            return@handler
        }

        // Malformed JSON parses to an empty map, so it is rejected below as a missing sessionId.
        val sessionId = jsonParser.parse(data)["sessionId"] as String?
        if (sessionId == null) {
            promise.completeExceptionally(CancellationException("Missing sessionId from payload"))
            return@handler
        }

        // The promise is stored before profiling starts, so a completion that arrives right away
        // still finds it.
        promises.add(promise)
        awTmx.executeProfiling(sessionId)
    }

    override fun tmxProfilingComplete(sessionId: String, successful: Boolean) {
        // The list is copied and cleared under its own lock. A promise added at the same moment is
        // then either completed now or kept for the next callback. Completion itself runs outside
        // the lock.
        val pending = synchronized(promises) {
            val snapshot = promises.toList()
            promises.clear()
            snapshot
        }
        // Every pending promise gets the same result whatever sessionId finished. For example,
        // successful=false gives { "success": false }.
        pending.forEach { it.complete("""{ "success": $successful }""") }
    }
}
