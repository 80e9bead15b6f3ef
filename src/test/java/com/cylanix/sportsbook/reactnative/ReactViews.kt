package com.cylanix.sportsbook.reactnative

import android.content.Context
import android.preference.PreferenceManager
import android.view.View
import com.cylanix.arch.prefstore.SharedPrefsWrapper
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.touch.JSResponderHandler
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.uimanager.events.RCTEventEmitter
import org.robolectric.RuntimeEnvironment

/** The JS side of native views: a themed context whose RCTEventEmitter records the events views send. */
class JsViews(
    val react: ReactApplicationContext = ReactApplicationContext(RuntimeEnvironment.getApplication()),
    base: Context = RuntimeEnvironment.getApplication()
) : ThemedReactContext(react, base) {
    val events = mutableListOf<Triple<Int, String, WritableMap?>>()
    private val emitter = object : RCTEventEmitter {
        override fun receiveEvent(targetTag: Int, eventName: String, event: WritableMap?) { events += Triple(targetTag, eventName, event) }
        override fun receiveTouches(eventName: String, touches: WritableArray, changedIndices: WritableArray) {}
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T = emitter as T

    /** Creates the view as RN's UI manager does: the manager's view, its React tag as id, its events hooked. */
    fun <V : View> create(manager: ViewManager<V, *>, tag: Int): V = manager.createView(tag, this, null, null, JSResponderHandler())
}

/** The app's config as the RN packages get it, with a client token of its own. */
class TestConfig : ConfigProvider(RuntimeEnvironment.getApplication(),
    SharedPrefsWrapper(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())),
    RuntimeEnvironment.getApplication().cacheDir) {
    override fun fdClientApiToken() = "client-token-7"
    override fun startingUrl() = "http://127.0.0.1:8080/"
    override fun startingAwUrl() = "http://127.0.0.1:8080/account"
    override fun fdBaseHost() = "http://127.0.0.1:8080/"
}
