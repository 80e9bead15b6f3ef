/*
 * Manages fullscreen video and media permissions for a WebView hosted in an Activity.
 * onShowCustomView hides the WebView through the visibility handler, lays the supplied view over
 * the decor view, hides the system bars and posts fullscreen=true through the message bridge.
 * onHideCustomView reverses the visibility and bars and posts false. Both methods share the
 * fullscreenView field, and the window is read at construction, so context must be an Activity.
 */
package com.cylanix.coremodules.webview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.widget.FrameLayout

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.cylanix.coremodules.webview.bridge.MessageBridge

import org.json.JSONObject

internal class CoreWebViewChromeClient(
    private val context: Context,
    private val webViewVisibilityHandler: ICoreWebViewVisibilityHandler,
    private val messageBridge: MessageBridge,
) : WebChromeClient() {
    /**
     * The cast throws at construction if context is not an Activity.
     */
    private val window = (context as Activity).window
    private val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
    /**
     * Holds the view from the latest onShowCustomView; hiding leaves it attached, and it is
     * removed only when the next one is shown.
     */
    private var fullscreenView: View? = null

    /**
     * Returns a small blank bitmap as the default video poster.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
        // Pixels of a new ARGB_8888 bitmap start fully transparent, so no poster image appears
        // before playback.
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    }

    override fun onHideCustomView() {
        // Only hides the view; detaching happens on the next onShowCustomView.
        fullscreenView?.visibility = View.GONE
        webViewVisibilityHandler.setVisible(true)
        windowInsetsController?.show(WindowInsetsCompat.Type.systemBars())
        postFullscreenMessage(false)
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // Only protected media ID is granted, even when other resources are also requested;
        // requests without it are neither granted nor denied.
        if (request.resources.contains(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID)) {
            request.grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
        }
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        webViewVisibilityHandler.setVisible(false)

        // Removing the previous view keeps repeated shows from stacking views on the decor view,
        // which is assumed to be a FrameLayout.
        if (fullscreenView != null) {
            (window.decorView as FrameLayout).removeView(fullscreenView)
        }
        fullscreenView = view
        fullscreenView?.setBackgroundColor(Color.BLACK)
        fullscreenView?.visibility = View.VISIBLE
        (window.decorView as FrameLayout).addView(
            fullscreenView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        with(windowInsetsController) {
            // Bars stay hidden but can reappear briefly on a swipe.
            this?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            this?.hide(WindowInsetsCompat.Type.systemBars())
        }

        postFullscreenMessage(true)
    }

    private fun postFullscreenMessage(fullscreenActive: Boolean) {
        // Sends a payload such as {"fullscreen":true} on a fixed topic with no uuid.
        messageBridge.onMessage(
            topic = "cylanix/core-webview/fullscreen",
            method = "POST",
            payload = JSONObject().put("fullscreen", fullscreenActive).toString(),
            uuid = null
        )
    }
}
