/*
 * Turns a loosely typed map, deserialized from a JavaScript plugin definition, into a plugin
 * object. The id, cookies, injected script, block list, topics and capabilities are read from it.
 * Callbacks are wired in that forward URL-blocked, URL-loaded and message events through the event
 * emitter. A message that carries a deferred is parked in a per-plugin map under a generated id
 * until the resolve callback completes or fails it.
 */
package com.cylanix.lib.corewebview.react

import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.Capability
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred

/**
 * Runs the closure only when all three values are present and returns null otherwise, so one
 * missing field drops the whole result.
 */
private fun <A, B, C, R> allNotNull(a: A?, b: B?, c: C?, closure: (A, B, C) -> R): R? {
  return when {
    a != null && b != null && c != null -> closure(a, b, c)
    else -> null
  }
}

private fun Map<String, Any>.getCapability(): Capability? {
  // The cast expects a Double, which is then truncated by toInt; for example 2.0 becomes version
  // 2.
  val version = this["version"] as? Double
  val topic = this.getStringFromKey("topic")
  val methods = this["methods"] as? ArrayList<String>

  return allNotNull(version, topic, methods) { v, t, m -> Capability(t, v.toInt(), m.toSet()) }
}

/**
 * List entries that are not maps, or that lack version, topic or methods, are skipped silently;
 * null is returned only when "capabilities" is absent or not a list.
 */
fun Map<String, Any>.getCapabilities(): Set<Capability>? {
  return (this["capabilities"] as? List<*>)
      ?.filterIsInstance<Map<String, Any>>()
      ?.mapNotNull { it.getCapability() }
      ?.toSet()
}

private fun Map<String, Any>.getTopics(): Set<String>? {
  return (this.get("subscribedTopics") as? List<String>)
      ?.toSet()
}

/**
 * Entry point for creating an [IReactCoreWebViewPlugin] from a map deserialized from a
 * React Native compatible Plugin definition object.
 */
fun Map<String, Any>.toICoreWebViewPlugin(
    pluginUUID: String,
    eventEmitter: IEventEmitter,
    viewUUIDCache: Map<String, WeakReference<ICoreWebView>>,
    uuidGenerator: IUUIDGenerator
): IReactCoreWebViewPlugin {
  // Captured by the message and resolve callbacks below, so each plugin has its own table of
  // pending deferreds shared between them.
  val promiseCache = mutableMapOf<String, CompletableDeferred<String>>()

  return ReactCoreWebViewPlugin(
      this.getStringFromKey("id") ?: "",
      (this["cookies"] as? Map<String, Any?>)?.mapNotNull { (k, v) ->
        when (v) {
          is String -> k to v
          else -> null
        }
      }?.toMap(),
      this.getStringFromKey("injectedJavascript"),
      (this["urlBlockList"] as? List<*>)?.filterIsInstance<String>(),
      { webView, url ->
        val viewUUID = viewUUIDCache.entries.find { it.value.get() == webView }?.key
        val params = mutableMapOf(
            "pluginUUID" to pluginUUID,
            "url" to url
        )
        // The view id is found by scanning the cache for a weak reference that still points at
        // this view; if none matches, the key is left out.
        if (viewUUID != null) {
          params.put("viewUUID", viewUUID)
        }
        eventEmitter.emitEvent(
            "onUrlBlocked",
            params,
        )
      },
      { webView, url ->
        val viewUUID = viewUUIDCache.entries.find { it.value.get() == webView }?.key
        val params = mutableMapOf(
            "pluginUUID" to pluginUUID,
            "url" to url
        )
        if (viewUUID != null) {
          params.put("viewUUID", viewUUID)
        }
        eventEmitter.emitEvent("onUrlLoaded", params)
      },
      this.getTopics(),
      this.getCapabilities(),
      { _, topic: String, method: String, payload: String?, promise: CompletableDeferred<String>? ->
        val params = mutableMapOf(
                "pluginUUID" to pluginUUID,
                "topic" to topic,
                "method" to method
            )

        if (payload != null) {
          params["payload"] = payload
        }

        if (promise != null) {
          // This id is sent to JavaScript in the event and must come back through the resolve
          // callback to find the deferred again.
          val promiseUUID = uuidGenerator.generate()
          params["promiseUUID"] = promiseUUID
          
          promiseCache[promiseUUID] = promise
        }

        eventEmitter.emitEvent(
            "onMessage",
            params,
        )
      },
      { promiseUUID, success, data ->
        promiseCache.remove(promiseUUID)?.let {
          // An unknown or already-resolved id finds nothing in the map, so a repeated resolution
          // does nothing; a failure completes the deferred with a CancellationException whose
          // message is data.
          if (success) {
            it.complete(data)
          } else {
            it.completeExceptionally(CancellationException(data))
          }
        }
      }
  )
}
