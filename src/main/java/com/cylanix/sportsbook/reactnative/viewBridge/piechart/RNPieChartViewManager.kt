/*
 * Exposes the pie chart to React Native as the RNAndroidPieChart component and turns the JS props
 * arcPadding, pieColors and piePercentages into calls on the view's setters. Arrays from JS are
 * copied into typed Kotlin arrays first, and each setter triggers its own repaint.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.piechart

import android.content.Context

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext

import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.annotations.ReactProp

@ReactModule(name = "RNAndroidPieChart")
class RNPieChartViewManager : SimpleViewManager<RNPieChartViewManager.ReactPieChart>() {

    override fun getName() = "RNAndroidPieChart"

    override fun createViewInstance(reactContext: ThemedReactContext): ReactPieChart {
        return ReactPieChart(reactContext)
    }

    @ReactProp(name = "arcPadding")
    fun setArcPadding(pieChart: ReactPieChart, padAngle: Int) {
        pieChart.setPadAngle(padAngle)
    }

    @ReactProp(name = "pieColors")
    fun setColors(
        pieChart: ReactPieChart,
        colors: ReadableArray
    ) {
        // setArcColors passes each entry to Color.parseColor, which throws for any string it
        // cannot parse, so entries must be valid Android color strings.
        val finalColors = Array<String>(colors.size()) { index ->
            colors.getString(index)
        }
        pieChart.setArcColors(finalColors)
    }

    @ReactProp(name = "piePercentages")
    fun setPercentages(
        pieChart: ReactPieChart,
        percentages: ReadableArray
    ) {
        val finalPercentages = Array<Int>(percentages.size()) { index ->
            percentages.getInt(index)
        }
        pieChart.setArcDegrees(finalPercentages)
    }

    /**
     * The subclass only clears padding, so it draws exactly like RNPieChartView.
     */
    class ReactPieChart(context: Context) : RNPieChartView(context) {
        init {
            setPadding(0, 0, 0, 0)
        }
    }
}
