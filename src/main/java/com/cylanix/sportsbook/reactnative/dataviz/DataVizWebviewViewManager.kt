/*
 * A React Native view manager registered as "DataVizManager" that creates `DataVizWebview`
 * instances and maps the JS `config` and `source` props onto them. Each `config` update builds a
 * brand-new `DataVizWebviewConfig`, so any key missing from the map falls back to that class's
 * defaults, not to the previous value. It also declares one bubbling event, "onDispatchToReact",
 * which JS registers under that same name.
 */
package com.cylanix.sportsbook.reactnative.dataviz

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.cylanix.sportsbook.reactnative.dataviz.config.DataVizWebviewConfig
import com.cylanix.sportsbook.reactnative.dataviz.config.SessionData
import java.util.Date

class DataVizWebviewViewManager : SimpleViewManager<DataVizWebview>() {
    override fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any> {
        return mutableMapOf(
            "onDispatchToReact" to mutableMapOf(
                "phasedRegistrationNames" to mutableMapOf(
                    "bubbled" to "onDispatchToReact"
                )
            )
        )
    }

    override fun getName(): String {
        return "DataVizManager"
    }

    @ReactProp(name = "config")
    fun setConfig(view: DataVizWebview, configMap: ReadableMap) {
        // A fresh object on every update: for example, sending `{region}` alone after an earlier
        // `{clearState: true}` leaves `clearState` at its default.
        val config = DataVizWebviewConfig()

        if (configMap.hasKey("region")) {
            config.region = configMap.getString("region")
        }

        if (configMap.hasKey("clearState")) {
            config.clearState = configMap.getBoolean("clearState")
        }

        if (configMap.hasKey("sessionData")) {
            val sessionDataMap = configMap.getMap("sessionData")

            sessionDataMap?.let {
                val id = it.getString("id")
                val sessionId = it.getString("sessionId")
                val loginToken = it.getString("loginToken")
                // The Date records when this prop update arrived, not anything sent from JS.
                config.sessionData = SessionData(id, sessionId, loginToken, Date())
            }
        }

        if (configMap.hasKey("scrollEnabled")) {
            config.scrollEnabled = configMap.getBoolean("scrollEnabled")
        }

        if (configMap.hasKey("touchInterceptionEnabled")) {
            config.touchInterceptionEnabled = configMap.getBoolean("touchInterceptionEnabled")
        }

        if (configMap.hasKey("cookies")) {
            configMap.getMap("cookies")?.let {
                // The hash map supplies only the keys, and each value is read back with
                // `getString`. A null becomes "", so `{"a": null}` writes the cookie "a=".
                val hashMap = it.toHashMap()
                val cookies = mutableMapOf<String, String>()
                hashMap.keys.forEach { key ->
                    val value = it.getString(key) ?: ""
                    cookies[key] = value
                }
                config.cookies = cookies
            }
        }

        if (configMap.hasKey("partialUserAgent")) {
            config.partialUserAgent = configMap.getString("partialUserAgent")
        }

        // This assignment reaches the use case, which may navigate and also resets the user agent.
        view.config = config
    }

    @ReactProp(name = "source")
    fun setSource(view: DataVizWebview, source: String) {
        // An empty source is ignored, so the previous one stays. A non-empty blank source passes
        // here, but the use case does not navigate for it.
        if (source.isNotEmpty()) {
            view.source = source
        }
    }

    override fun createViewInstance(reactContext: ThemedReactContext): DataVizWebview {
        val webView = DataVizWebview(reactContext)
        // The callback is attached after construction, so interaction events raised during `init`
        // are not delivered.
        webView.callback = DataVizCallback(webView)
        return webView
    }
}
