/*
 * Swaps the web view for a full-screen custom view, such as a video, and swaps back when it is
 * hidden, telling the use case each time through onFullscreen. The custom view is added on top of
 * the window's decor view at full size. The window, the web view and the current custom view are
 * held only through weak references. The custom view's reference is the state that show and hide
 * share. The client also replaces the default video poster and grants protected-media permission
 * requests.
 */
package com.cylanix.sportsbook.reactnative.dataviz

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import java.lang.ref.WeakReference

class VizWebviewChromeClient constructor(
    private val useCase: DataVizWebviewUseCase,
    private var window: WeakReference<Window>?,
    private val webView: WeakReference<View>?
) : WebChromeClient() {

    private var fullscreen : WeakReference<View>? = null

    override fun getDefaultVideoPoster(): Bitmap? {
        // Replaces WebView's default video poster with a blank 10x10 ARGB_8888 bitmap.
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    }

    override fun onHideCustomView() {
        // The custom view is only hidden here; it stays in the decor view until the next
        // onShowCustomView removes it.
        fullscreen?.get()?.visibility = View.GONE

        webView?.get()?.visibility = View.VISIBLE

        useCase.onFullscreen(false)
    }

    // Grants protected media when it is among the requested resources
    override fun onPermissionRequest(request: PermissionRequest?) {
        val requestedResources = request?.resources
        var isAllowed = false
        // Any matching entry sets the flag, even among other requested resources.
        requestedResources?.forEach { requestedResource ->
            if (PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID == requestedResource) {
                isAllowed = true
            }
        }

        if (isAllowed) {
            // Only protected media is granted, even when the request also asked for other
            // resources.
            request?.grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
        } else {
            // Requests without protected media fall through to the default handling.
            super.onPermissionRequest(request)
        }
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // Without a live window nothing is hidden, added or reported to the use case.
        val theWindow = window?.get() ?: return

        webView?.get()?.visibility = View.GONE

        // if a fullscreen view already exists then remove it before adding the new one
        val previous = fullscreen?.get()
        if (previous != null) {
            (theWindow.decorView as FrameLayout).removeView(previous)
        }

        // Only a weak reference is kept, so if the view is collected, the hide step and the next
        // show both skip it.
        fullscreen = WeakReference(view)
        fullscreen?.get()?.setBackgroundColor(Color.BLACK)
        (theWindow.decorView as FrameLayout)
            .addView(fullscreen?.get(), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            )
        fullscreen?.get()?.visibility = View.VISIBLE

        useCase.onFullscreen(true)
    }
}
