package com.cylanix.coremodules.config.react

import android.app.Application
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** RN's native maps can't load on the JVM: hand out RN's Java-only ones. */
@Implements(Arguments::class)
class ShadowArguments {
    companion object {
        @JvmStatic @Implementation fun createMap(): WritableMap = JavaOnlyMap()
        @JvmStatic @Implementation fun createArray(): WritableArray = JavaOnlyArray()
    }
}

/** The JS side: a React context whose device event emitter records what native code emits. */
class JsSide(app: Application) : ReactApplicationContext(app) {
    val events = Channel<Pair<String, Any?>>(Channel.UNLIMITED)

    private val emitter = DeviceEventManagerModule.RCTDeviceEventEmitter { name, data ->
        events.trySend(name to data)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T = emitter as T
}

/** A JS promise: the value it resolves with, or the rejection's arguments as an exception. */
fun jsPromise(): Pair<Promise, CompletableDeferred<Any?>> {
    val result = CompletableDeferred<Any?>()
    return PromiseImpl({ result.complete(it.firstOrNull()) }, {
        result.completeExceptionally(IllegalStateException(it.joinToString()))
    }) to result
}
