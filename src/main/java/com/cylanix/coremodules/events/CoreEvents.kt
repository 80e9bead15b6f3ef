/*
 * Collects logged events into one shared flow that collectors can observe. initialize registers
 * this object in the IoC container and then adds a web view plugin that passes its messages to
 * logEvent, so web content and native callers feed the same stream.
 */
package com.cylanix.coremodules.events

import com.cylanix.coremodules.events.contract.Event
import com.cylanix.coremodules.events.contract.ICoreEvents
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class CoreEvents(
    private val coreIoC: ICoreIoC,
    private val pluginRegistry: ICoreWebViewPluginRegistry,
    private val coroutineScope: CoroutineScope
): ICoreEvents, ICoreEventsOwner {
    companion object {
        /**
         * Lazily built default that uses the shared IoC container, the plugin registry and a scope
         * on the Default dispatcher.
         */
        val instance: CoreEvents by lazy {
            CoreEvents(
                CoreIoC.instance,
                CoreWebViewPluginRegistry.instance,
                CoroutineScope(Dispatchers.Default)
            )
        }
    }

    /**
     * With no replay and no buffer, emit waits for current collectors, and an event emitted while
     * nothing is collecting is lost.
     */
    private val _observableEvents: MutableSharedFlow<Event> = MutableSharedFlow()

    override val observableEvents: Flow<Event> = _observableEvents

    override fun initialize() {
        // Any failure from registration is reported as a repeat call, and because registration
        // comes first, a second call throws before it can add the plugin again.
        try {
            coreIoC.register(ICoreEvents::class.java, this)
        } catch (e: Exception) {
            throw IllegalStateException("CoreEvents already initialized and registered. Please only call initialize once")
        }
        pluginRegistry.add(CoreEventsPlugin(::logEvent))
    }

    override fun logEvent(event: Event) {
        // Each event gets its own coroutine, so callers never wait, but events logged close
        // together may be delivered out of order.
        coroutineScope.launch {
            _observableEvents.emit(event)
        }
    }
}
