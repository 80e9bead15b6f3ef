/*
 * Seek bar widget with a custom thumb and no padding or background. Its two dispatch methods send
 * the current progress to JS through RCTEventEmitter, addressed by this view's id.
 * RNSliderViewManager's listener sets and clears its isSliding flag.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.slider

import android.annotation.SuppressLint
import android.content.Context

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.res.ResourcesCompat

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.cylanix.sportsbook.ca.R

@SuppressLint("ViewConstructor")
class ReactSlider(context: Context) : AppCompatSeekBar(context) {

    var isSliding = false

    init {
        thumb = ResourcesCompat.getDrawable(resources, R.drawable.img_slider_thumb, context.theme)
        thumbOffset = 12
        setPadding(0, 0, 0, 0)
        setSplitTrack(false)
        background = null
    }

    fun dispatchSlidingCompleteEvent(value: Int) {
        // The value is sent as a string, not a number, so JS must convert it. The context cast
        // throws unless the slider was built with a ReactContext, as createViewInstance does.
        val event = Arguments.createMap().apply { putString("value", value.toString()) }
        val reactContext = context as ReactContext
        reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(
            id,
            "onSlidingComplete",
            event
        )
    }

    fun dispatchValueChangedEvent(value: Int) {
        val event = Arguments.createMap().apply { putString("value", value.toString()) }
        val reactContext = context as ReactContext
        reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(
            id,
            "onValueChange",
            event
        )
    }
}
