package com.cylanix.sportsbook.reactnative.securecontent

import android.app.Activity
import android.os.Looper
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SecureContentModuleTest {
    @Test
    fun jsSecuresAndReleasesTheScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val js = ReactApplicationContext(RuntimeEnvironment.getApplication())
        js.onHostResume(activity)
        val module = SecureContentPackage().createNativeModules(js).single() as SecureContentModule

        module.setSecure(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FLAG_SECURE, activity.window.attributes.flags and FLAG_SECURE)
        module.setSecure(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.window.attributes.flags and FLAG_SECURE)
    }
}
