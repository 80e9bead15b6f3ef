package com.cylanix.lib.corewebview.react

import android.app.Activity
import android.app.Application
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactBridge
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableNativeMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.uimanager.events.RCTEventEmitter
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Keeps SoLoader from loading RN's native libraries. */
@Implements(ReactBridge::class)
class ShadowReactBridge {
    companion object {
        @JvmStatic @Implementation fun staticInit() {}
    }
}

/** RN's native maps can't load on the JVM: their entries are kept here instead. */
@Implements(ReadableNativeMap::class)
open class ShadowReadableNativeMap {
    val entries = LinkedHashMap<String, Any?>()

    @Implementation
    fun toHashMap(): HashMap<String, Any?> =
        HashMap(entries.mapValues { (_, v) -> if (v is ReadableMap) v.toHashMap() else v })
}

@Implements(WritableNativeMap::class)
class ShadowWritableNativeMap : ShadowReadableNativeMap() {
    @Implementation fun putString(key: String, value: String?) { entries[key] = value }
    @Implementation fun putDouble(key: String, value: Double) { entries[key] = value }
    @Implementation fun putInt(key: String, value: Int) { entries[key] = value }
    @Implementation fun putBoolean(key: String, value: Boolean) { entries[key] = value }
    @Implementation fun putNull(key: String) { entries[key] = null }
    @Implementation fun putMap(key: String, value: ReadableMap?) { entries[key] = value }
    @Implementation fun putArray(key: String, value: com.facebook.react.bridge.ReadableArray?) { entries[key] = value }
}

/** The JS side: records the module events and the view events native code sends it. */
class JsSide(app: Application, private val activity: Activity?) : ReactApplicationContext(app) {
    val moduleEvents = mutableListOf<Pair<String, Map<String, Any?>?>>()
    val viewEvents = mutableListOf<Triple<Int, String, Map<String, Any?>?>>()

    private val device = DeviceEventManagerModule.RCTDeviceEventEmitter { name, data ->
        moduleEvents += name to (data as ReadableMap?)?.toHashMap()
    }
    private val views = object : RCTEventEmitter {
        override fun receiveEvent(targetTag: Int, eventName: String, event: WritableMap?) {
            viewEvents += Triple(targetTag, eventName, event?.toHashMap())
        }

        override fun receiveTouches(eventName: String, touches: WritableArray, changedIndices: WritableArray) {}
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T =
        (if (jsInterface == RCTEventEmitter::class.java) views else device) as T

    override fun getCurrentActivity(): Activity? = activity
}

/** A JS promise and what it settled with. */
class JsPromise {
    var value: Any? = null
    var error: String? = null
    val promise: Promise = PromiseImpl({ value = it.firstOrNull() }, { error = it.joinToString() })
}
