/*
 * Exposes RNXSellWebView to React Native under the name RNXSellWebView, creating one per JS
 * element and turning each JS prop into a setter call on it. Every prop handler ignores null, so
 * removing a prop on the JS side leaves the view's cookies, URL or debug state as they were.
 * Messages from the page reach JS through the onDispatchToReact bubbling event registered here.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.xSell

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.cylanix.sportsbook.reactnative.viewBridge.casino.registerCallbackFor
import com.facebook.react.uimanager.annotations.ReactProp

class RNXSellViewManager : SimpleViewManager<RNXSellWebView>() {

    /**
     * Registers onDispatchToReact so the events that RNXSellWebView.sendToRN emits can be received
     * in JS by a prop handler of the same name.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
        return mapOf(
            registerCallbackFor("onDispatchToReact", "onDispatchToReact")
        )
    }


    override fun getName(): String = "RNXSellWebView"

    @ReactProp(name = "amplitudeDeviceId")
    fun setAmplitudeDeviceIdFromProp(view: RNXSellWebView, newAmplitudeDeviceId: String?) {
        if (newAmplitudeDeviceId == null) {
            return
        }
        // A non-empty value reloads the page with the accumulated cookie list; the view ignores an
        // empty string without reloading.
        view.setCookieForUri("amp_device_id", newAmplitudeDeviceId)
    }


    @ReactProp(name = "amplitudeSessionId")
    fun setAmplitudeSessionIdFromProp(view: RNXSellWebView, newAmplitudeSessionId: String?) {
        if (newAmplitudeSessionId == null) {
            return
        }
        view.setCookieForUri("amp_session_id", newAmplitudeSessionId)
    }


    @ReactProp(name = "fdGeneratedDeviceIdCookie")
    fun setFDGeneratedDeviceIdCookieFromProp(
        view: RNXSellWebView,
        newFDGeneratedDeviceIdCookie: String?
    ) {
        if (newFDGeneratedDeviceIdCookie == null) {
            return
        }
        view.setCookieForUri("fd_device_id", newFDGeneratedDeviceIdCookie)
    }


    @ReactProp(name = "frontendFDRCookie")
    fun setFrontendFDRCookieFromProp(view: RNXSellWebView, newFrontendFDRCookie: String?) {

        if (newFrontendFDRCookie == null) {
            return
        }

        // Unlike the other cookie props, this one reloads the page even when the value is empty.
        view.setFrontendFDRCookie(newFrontendFDRCookie)
    }


    @ReactProp(name = "launchUrl")
    fun setLaunchUrlFromProp(view: RNXSellWebView, newLaunchUrl: String?) {

        if (newLaunchUrl == null) {
            return
        }

        view.setLaunchUrl(newLaunchUrl)
    }


    @ReactProp(name = "showDebugView")
    fun setShowDebugViewFromProp(view: RNXSellWebView, newShowDebugView: Boolean?) {

        if (newShowDebugView == null) {
            return
        }

        view.setShowDebugView(newShowDebugView)
    }


    override fun createViewInstance(context: ThemedReactContext): RNXSellWebView {

        return RNXSellWebView(context)
    }
}
