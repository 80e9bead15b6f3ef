/*
 * Turns JSON messages from web content into Event values and passes them to the injected callback.
 * Only the payload string is read, and the deferred is left untouched.
 */
package com.cylanix.coremodules.events

import com.cylanix.coremodules.events.contract.Event
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

class CoreEventsPlugin(private val logEvent: (Event) -> Unit): ICoreWebViewPlugin {
    override val capabilities = setOf<Capability>(Capability("core-events", 1, setOf<String>("post")))
    override val id = "cylanix/core-events/event"
    override val onMessage: (ICoreWebView, String, String, String?, CompletableDeferred<String>?) -> Unit =
        { _: ICoreWebView, _: String, _: String, data: String?, _: CompletableDeferred<String>? ->
            if (data != null) {
                // A bad payload is dropped without an event: invalid JSON, a missing or non-string
                // name, or a JSON null vendorTag (JSONObject.NULL fails the cast) all throw here.
                try {
                    val json = data.toMap()
                    val name = json["name"] as String
                    // Any JSON value becomes its text, so {"name":"open","data":{"a":1}} gives
                    // data {"a":1}, and a missing key gives null.
                    val eventData = json["data"]?.toString()
                    val vendorTag = json["vendorTag"] as String?
                    val event = Event(name, eventData, vendorTag)
                    logEvent(event)
                } catch (_: Exception) {
                    // Ignore malformed payloads
                }
            }
        }

    /**
     * Copies only the top-level keys, and nested objects stay as JSONObject values.
     */
    private fun String.toMap(): Map<String, Any> {
        val outputMap = mutableMapOf<String, Any>()
        val json = JSONObject(this)
        val iter = json.keys()
        while (iter.hasNext()) {
            val key = iter.next()
            val value = json.get(key)
            outputMap[key] = value
        }
        return outputMap
    }
}
