/*
 * Applies this app's WebView configuration in one call, made once per WebView from the activity's
 * onCreate before any page loads.
 */
package com.cylanix.sportsbook.webview

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.cylanix.android.awsdkutils.arch.utils.hasLollipop

@SuppressLint("SetJavaScriptEnabled")
fun WebView.setupParameters() {
  // JavaScript, DOM storage, databases, popup windows and content and file URLs are all enabled.
  settings.allowContentAccess = true
  settings.allowFileAccess = true

  settings.javaScriptCanOpenWindowsAutomatically = true
  settings.javaScriptEnabled = true
  settings.domStorageEnabled = true
  settings.databaseEnabled = true
  settings.loadsImagesAutomatically = true
  settings.setSupportMultipleWindows(true)
  // Appends a fixed suffix to the default user agent and keeps the original string.
  settings.userAgentString = settings.userAgentString + " Version/2.110.4 CylaNixSportsbookAndroid PlayStore/50107165"
  // Mixed content and hardware layers are applied only from Lollipop on. Earlier versions get a
  // software layer.
  if (hasLollipop()) {
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }
    if (hasLollipop()) {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    } else {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }
}
