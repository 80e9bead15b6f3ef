/*
 * Exposes a SeekBar-based slider to React Native as RNAndroidSlider. It maps the color, value and
 * range props onto ReactSlider and sends touch changes back to JS. The listener uses the slider's
 * isSliding flag to tell user drags apart from prop updates. Only changes made between the start
 * and end of a touch reach JS as onValueChange, and releasing the thumb sends onSlidingComplete
 * with the final progress.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.slider

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.widget.SeekBar

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.cylanix.sportsbook.reactnative.viewBridge.casino.registerCallbackFor

import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.annotations.ReactProp

@ReactModule(name = "RNAndroidSlider")
class RNSliderViewManager : SimpleViewManager<ReactSlider>() {

    override fun getName() = "RNAndroidSlider"

    override fun createViewInstance(reactContext: ThemedReactContext): ReactSlider {
        return ReactSlider(reactContext)
    }

    @ReactProp(name = "lineColor")
    fun setLineColor(slider: ReactSlider, lineColor: String) {
        // Background and progress tints get the same color, so the track looks identical on both
        // sides of the thumb.
        slider.progressBackgroundTintList =
            ColorStateList.valueOf(Color.parseColor(lineColor))
        slider.progressBackgroundTintMode = PorterDuff.Mode.SRC_OVER
        slider.progressTintList = ColorStateList.valueOf(
            Color.parseColor(
                lineColor
            )
        )
        slider.progressTintMode = PorterDuff.Mode.SRC_OVER
    }

    @ReactProp(name = "value")
    fun setCurrentValue(slider: ReactSlider, currentValue: Int) {
        slider.progress = currentValue
    }

    @ReactProp(name = "max")
    fun setMax(slider: ReactSlider, max: Int) {
        // On devices below API 26 (O) this prop is ignored and the seek bar keeps its existing
        // range.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            slider.max = max
        }
    }

    @ReactProp(name = "min")
    fun setMin(slider: ReactSlider, min: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            slider.min = min
        }
    }

    /**
     * These event names must match the strings ReactSlider passes to receiveEvent, or the JS
     * handlers never fire.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> =
        mapOf(
            registerCallbackFor("onValueChange", "onValueChange"),
            registerCallbackFor("onSlidingComplete", "onSlidingComplete")
        )

    override fun addEventEmitters(reactContext: ThemedReactContext, view: ReactSlider) {
        view.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekbar: SeekBar, progress: Int, fromUser: Boolean) {
                val rnSeekBar = seekbar as ReactSlider
                // Progress changes with no touch in progress are skipped, so setting the value
                // prop does not echo an onValueChange back to JS.
                if (rnSeekBar.isSliding) {
                    view.dispatchValueChangedEvent(rnSeekBar.progress)
                }
            }

            override fun onStartTrackingTouch(seekbar: SeekBar) {
                (seekbar as ReactSlider).isSliding = true
            }

            override fun onStopTrackingTouch(seekbar: SeekBar) {
                val rnSeekBar = seekbar as ReactSlider
                rnSeekBar.isSliding = false
                view.dispatchSlidingCompleteEvent(rnSeekBar.progress)
            }
        })
    }
}
