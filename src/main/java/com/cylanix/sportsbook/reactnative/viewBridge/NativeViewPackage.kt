package com.cylanix.sportsbook.reactnative.viewBridge

import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.reactnative.viewBridge.casino.RNCasinoExtraViewManager
import com.cylanix.sportsbook.reactnative.viewBridge.casino.RNCasinoExtraViewModule
import com.cylanix.sportsbook.reactnative.viewBridge.casino.RNCasinoGameViewManager
import com.cylanix.sportsbook.reactnative.viewBridge.casino.RNCasinoGameViewModule
import com.cylanix.sportsbook.reactnative.viewBridge.casino.RNCasinoLobbyViewManager
import com.cylanix.sportsbook.reactnative.viewBridge.casino.RNCasinoLobbyViewModule
import com.cylanix.sportsbook.reactnative.viewBridge.piechart.RNPieChartViewManager
import com.cylanix.sportsbook.reactnative.viewBridge.slider.RNSliderViewManager
import com.cylanix.sportsbook.reactnative.viewBridge.xSell.RNXSellViewManager
import com.cylanix.sportsbook.reactnative.viewBridge.xSell.RNXSellViewModule
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * The app's native views for React Native, with the modules JS dispatches actions to them through.
 */
class NativeViewPackage(private val configProvider: ConfigProvider) : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = listOf(
        RNCasinoLobbyViewModule(reactContext, configProvider),
        RNCasinoGameViewModule(reactContext),
        RNCasinoExtraViewModule(reactContext),
        RNXSellViewModule(reactContext)
    )

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = listOf(
        RNCasinoLobbyViewManager(),
        RNCasinoGameViewManager(),
        RNCasinoExtraViewManager(),
        RNXSellViewManager(),
        RNPieChartViewManager(),
        RNSliderViewManager()
    )
}
