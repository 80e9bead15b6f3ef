/*
 * Registers RNCasinoGameView with React Native under the name "RNCasinoGameView", exposes its
 * onDispatchToReact bubbling event, and hands each new view to RNCasinoGameViewModule.usecase so
 * native calls can reach it.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext

class RNCasinoGameViewManager : SimpleViewManager<RNCasinoGameView>() {

    override fun getExportedCustomBubblingEventTypeConstants() =
        mapOf(
            registerCallbackFor("onDispatchToReact", "onDispatchToReact"),
        )

    override fun getName() = "RNCasinoGameView"

    override fun createViewInstance(context: ThemedReactContext) =
        RNCasinoGameView(context).also {
            RNCasinoGameViewModule.usecase.setView(it)
        }
}
