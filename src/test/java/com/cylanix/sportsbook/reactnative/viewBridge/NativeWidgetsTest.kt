package com.cylanix.sportsbook.reactnative.viewBridge

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.cylanix.coremodules.config.react.ShadowArguments
import com.cylanix.sportsbook.reactnative.JsViews
import com.cylanix.sportsbook.reactnative.TestConfig
import com.cylanix.sportsbook.reactnative.viewBridge.piechart.RNPieChartViewManager
import com.cylanix.sportsbook.reactnative.viewBridge.slider.RNSliderViewManager
import com.facebook.react.bridge.JavaOnlyArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** JS sets the pie chart's and slider's props; the slider sends a user's drag back as events. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowArguments::class])
class NativeWidgetsTest {
    private val js = JsViews()
    private val managers = NativeViewPackage(TestConfig()).createViewManagers(js.react).associateBy { it.name }

    @Test
    fun pieChartDrawsTheTwoArcsOfItsProps() {
        val manager = managers.getValue("RNAndroidPieChart") as RNPieChartViewManager
        val pie = js.create(manager, 11)
        manager.setColors(pie, JavaOnlyArray.of("#ff0000", "#00ff00"))
        manager.setPercentages(pie, JavaOnlyArray.of(25, 75))
        manager.setArcPadding(pie, 4)
        val arcs = mutableListOf<Triple<Float, Float, Int>>()
        pie.draw(object : Canvas() {
            override fun drawArc(l: Float, t: Float, r: Float, b: Float, start: Float, sweep: Float, useCenter: Boolean, paint: Paint) {
                arcs += Triple(start, sweep, paint.color)
            }
        })

        // 25% is 90 degrees from the top and 75% the 270 after it, each inset by the padding.
        assertEquals(listOf(Triple(-88f, 86f, Color.RED), Triple(2f, 266f, Color.GREEN)), arcs)

        // A prop that changes after the chart is drawn asks for a redraw.
        shadowOf(pie).clearWasInvalidated()
        manager.setPercentages(pie, JavaOnlyArray.of(50, 50))
        assertTrue(shadowOf(pie).wasInvalidated())
    }

    @Test
    fun sliderTakesItsPropsAndSendsUserDragsOnly() {
        val manager = managers.getValue("RNAndroidSlider") as RNSliderViewManager
        val slider = js.create(manager, 21)
        manager.setMin(slider, 10)
        manager.setMax(slider, 50)
        manager.setCurrentValue(slider, 20)
        manager.setLineColor(slider, "#123456")
        assertEquals(Color.parseColor("#123456"), slider.progressTintList!!.defaultColor)
        assertEquals(20, slider.progress)
        assertEquals(listOf<Any>(), js.events) // the value prop is not echoed back

        val listener = shadowOf(slider).onSeekBarChangeListener
        listener.onStartTrackingTouch(slider)
        slider.progress = 35
        listener.onStopTrackingTouch(slider)
        slider.progress = 40

        assertEquals(listOf(21 to "onValueChange", 21 to "onSlidingComplete"), js.events.map { it.first to it.second })
        assertEquals(listOf("35", "35"), js.events.map { it.third!!.getString("value") })
        assertEquals(setOf("onValueChange", "onSlidingComplete"), manager.exportedCustomBubblingEventTypeConstants.keys)
    }
}
