/*
 * Sends events to JavaScript, either as global module events or to a single view by its id. Module
 * events are dropped unless the listener count from addModuleListener and removeModuleListeners is
 * at least 1. Both JS emitters are looked up lazily on first use.
 */
package com.cylanix.lib.corewebview.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.uimanager.events.RCTEventEmitter

public class EventEmitter(private val reactContext: ReactApplicationContext) : IEventEmitter {

    /**
     * For example, two adds then removeModuleListeners(2) leave 0, so emitEvent sends nothing.
     */
    private var registeredListeners = 0
    private val moduleEmitter by lazy {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
    }
    private val viewEmitter by lazy {
        reactContext.getJSModule(RCTEventEmitter::class.java)
    }

    public override fun emitEvent(
        eventName: String,
        data: Map<String, Any?>?,
    ) {
        if (registeredListeners >= 1) {
            // Null data sends a null payload.
            val payload: WritableMap? = data?.toWritableMap()
            moduleEmitter.emit(eventName, payload)
        }
    }

    public override fun emitEventToView(
        viewId: Int,
        eventName: String,
        data: Map<String, Any?>,
    ) {
        val writableMap = data.toWritableMap()
        // Not gated by the listener count.
        viewEmitter.receiveEvent(viewId, eventName, writableMap)
    }

    public override fun addModuleListener() {
        registeredListeners++
    }

    public override fun removeModuleListeners(count: Int) {
        registeredListeners -= count
    }
}
