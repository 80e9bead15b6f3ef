package com.cylanix.sportsbook.reactnative.securecontent

import android.view.WindowManager.LayoutParams.FLAG_SECURE
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil

/**
 * Lets JS keep a screen's content out of screenshots and the recent-apps preview: FLAG_SECURE on
 * the current activity's window, as DataVizWebview sets it while attached.
 */
class SecureContentModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName() = "SecureContent"

    @ReactMethod
    fun setSecure(secure: Boolean) {
        val activity = currentActivity ?: return
        UiThreadUtil.runOnUiThread {
            if (secure) activity.window.addFlags(FLAG_SECURE) else activity.window.clearFlags(FLAG_SECURE)
        }
    }
}
