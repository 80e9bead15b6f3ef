/*
 * A WebView whose touch and scroll behaviour the hosting React Native view can switch at runtime.
 * Each touch-down notifies an optional interaction listener. With the interceptor flag on, every
 * touch asks the parent views not to intercept. With scrolling off, overScrollBy reports each
 * scroll as handled without moving the content.
 */
package com.cylanix.sportsbook.reactnative.dataviz.tools

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

internal class ConfigurableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyle) {
    var scrollingEnabled = true
    /**
     * When true, the disallow request is sent again on every touch event, not only on the first
     * one.
     */
    var touchInterceptorEnabled = false
    private var userInteractionListener: IConfigurableWebViewUserInteraction? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // User interacted -
        if (event?.action == MotionEvent.ACTION_DOWN) {
            // This fires once per gesture, on the first finger down; moves and lifts are ignored.
            userInteractionListener?.onUserInteracted()
        }

        if (touchInterceptorEnabled) {
            // Tell the parent not to intercept touch events
            // so react stops handling scrolling gestures.
            requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }

    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {

        // Returning true without calling super leaves scrollX and scrollY unchanged.
        return if (scrollingEnabled) {
            super.overScrollBy(
                deltaX,
                deltaY,
                scrollX,
                scrollY,
                scrollRangeX,
                scrollRangeY,
                maxOverScrollX,
                maxOverScrollY,
                isTouchEvent
            )
        } else {
            // "Consume" scroll events so react stops handling scrolling gestures.
            true
        }
    }

    /**
     * Passing null detaches the current listener.
     */
    internal fun setOnUserInteracted(listener: IConfigurableWebViewUserInteraction?) {
        this.userInteractionListener = listener
    }
}
