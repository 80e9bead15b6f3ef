/*
 * Lets JS send an action map to one specific RNXSellWebView by its React tag, and the view then
 * injects that action into its web page.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.xSell

import androidx.annotation.Keep
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.IllegalViewOperationException
import com.facebook.react.uimanager.UIManagerModule

class RNXSellViewModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName() = "RNXSellWebViewManager"

    @ReactMethod
    @Keep
    fun dispatchToNative(arg: ReadableMap, reactTag: Int) {
        val action = arg.toHashMap()

        // Resolves the tag to a view. The call ends silently if UIManagerModule is missing, if the
        // tag throws, or if the view is of another type.
        val view = try {
            reactApplicationContext.getNativeModule(UIManagerModule::class.java)
                ?.resolveView(reactTag) as? RNXSellWebView
        } catch (ex: IllegalViewOperationException) {
            null
        } ?: return

        view.sendToWebView(action)
    }

}
