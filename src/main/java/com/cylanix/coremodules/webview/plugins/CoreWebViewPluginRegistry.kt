/*
 * Routes web messages to plugins by topic. Plugins come from the injected set at construction and
 * from later add calls. Each add rejects a duplicate id, makes the plugin the sole responder for
 * its capability topics and adds it as a subscriber for its subscribed topics. onMessage gives the
 * promise only to the responder and then notifies subscribers. The companion builds the Dagger
 * component once and shares its registry.
 */
package com.cylanix.coremodules.webview.plugins

import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.di.DaggerSingletonComponent
import com.cylanix.coremodules.webview.di.SingletonComponent
import com.cylanix.coremodules.webview.di.SingletonModule
import java.util.Collections
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel

internal class CoreWebViewPluginRegistry (internalPlugins: Set<ICoreWebViewPlugin>): ICoreWebViewPluginRegistryInternal {

    companion object {
        /**
         * Built once under a lock. Reading instance below forces this when the companion is first
         * initialised.
         */
        internal val singletonComponent: SingletonComponent by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DaggerSingletonComponent.builder()
                    .singletonModule(SingletonModule())
                    .build()
        }

        @get:JvmName("sharedInstance")
        val instance: ICoreWebViewPluginRegistry = singletonComponent.providePluginRegistry()

        @JvmStatic
        fun getInstance(): ICoreWebViewPluginRegistry = instance
    }

    /**
     * The plugins a topic reaches: at most one responder, which may settle the promise, and any
     * number of subscribers.
     */
    internal class OnMessageConsumers {
        var responder: ICoreWebViewPlugin? = null
        val subscribers: MutableCollection<ICoreWebViewPlugin> = mutableListOf()
    }


    private val pluginList: MutableList<ICoreWebViewPlugin> = Collections.synchronizedList(mutableListOf())
    private val topicMap: MutableMap<String, OnMessageConsumers> = Collections.synchronizedMap(mutableMapOf<String, OnMessageConsumers>())

    init {
        internalPlugins.forEach {
            add(it)
        }
    }

    override fun add(plugin: ICoreWebViewPlugin) {
        synchronized(pluginList) {
            // The check and the add happen under one lock, so two concurrent adds with the same id
            // cannot both pass.
            if (pluginList.any { it.id == plugin.id }) {
                throw IllegalArgumentException("Attempted to add a plugin with an id which was already added.")
            }

            pluginList.add(plugin)
        }

        plugin
            .capabilities
            ?.forEach { capability ->
                val consumers = topicMap[capability.topic] ?: OnMessageConsumers()

                // Also fires within one plugin. For example, capabilities for topic "a" at
                // versions 1 and 2 are distinct set entries, so the second one throws.
                if (consumers.responder != null) {
                    throw IllegalArgumentException("Attempted to add a plugin with a capability for a topic which was already covered.")
                }

                consumers.responder = plugin

                topicMap[capability.topic] = consumers
            }

        plugin
            .subscribedTopics
            ?.forEach { subscribedTopic ->
                val consumers = topicMap[subscribedTopic] ?: OnMessageConsumers()
                consumers.subscribers.add(plugin)
                // The put is needed when consumers was just created. Otherwise it re-stores the
                // same object.
                topicMap[subscribedTopic] = consumers
            }
    }

    override fun getPlugins(): List<ICoreWebViewPlugin> = pluginList.toList()

    override fun onMessage(webView: ICoreWebView,
                  topic: String,
                  method: String,
                  payload: String?,
                  deferred: CompletableDeferred<String>?) {
        // If the responder has no onMessage, the safe call yields null, so the elvis cancels the
        // deferred exactly as it does for an unknown topic.
        val consumers = topicMap[topic]

        // The responder alone may settle the promise; without one it is cancelled
        consumers?.responder?.let { plugin ->
            plugin.onMessage?.invoke(webView, topic, method, payload, deferred)
        } ?: deferred?.cancel("Unable to resolve a plugin within the CoreWebViewPluginRegistry to handle this promise")

        // Subscribers run after the responder and receive null for the deferred. Plugins without a
        // handler are skipped.
        consumers?.subscribers?.mapNotNull { it.onMessage }?.forEach { onMessage ->
            onMessage.invoke(webView, topic, method, payload, null)
        }
    }
}
