/*
 * Native module exposed to JavaScript as PluginRegistry. addPlugin converts a plugin definition
 * map into a plugin, remembers it under the caller's uuid and adds it to the shared plugin
 * registry. resolveOnMessage routes a JavaScript reply to that plugin's resolve callback.
 * addListener and removeListeners only pass listener counts on to the emitter.
 */
package com.cylanix.lib.corewebview.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import kotlinx.coroutines.CoroutineScope

class PluginRegistryModule(
    reactContext: ReactApplicationContext,
    private val eventEmitter: IEventEmitter,
    private val coroutineScope: CoroutineScope
) : ReactContextBaseJavaModule(reactContext) {
  companion object {
    /**
     * Being in the companion object, this map is shared by every instance of the module; adding
     * the same uuid again replaces its entry here.
     */
    private val pluginUUIDCache = mutableMapOf<String, IReactCoreWebViewPlugin>()
  }

  override fun getName(): String = "PluginRegistry"

  @ReactMethod
  fun addListener(eventName: String) {
    eventEmitter.addModuleListener()
  }

  @ReactMethod
  fun removeListeners(count: Int) {
    eventEmitter.removeModuleListeners(count)
  }

  @ReactMethod
  fun addPlugin(uuid: String, data: ReadableMap) {
    val plugin = data.toHashMap().toICoreWebViewPlugin(
      uuid,
      eventEmitter,
      CoreWebViewModule.viewUUIDCache,
      UUIDGenerator()
    )

    pluginUUIDCache[uuid] = plugin

    CoreWebViewPluginRegistry.instance.add(plugin)
  }

  @ReactMethod
  fun resolveOnMessage(promiseUUID: String, pluginUUID: String, success: Boolean, data: String) {
    // Does nothing when no plugin was added under this uuid.
    pluginUUIDCache[pluginUUID]?.resolvePromise?.invoke(promiseUUID, success, data)
  }
}
