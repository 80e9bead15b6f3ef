/*
 * Registers the casino lobby view with React Native under the name RNCasinoContainerView. It makes
 * each new instance the usecase's view listener and exports onDispatchToReact as a bubbling event.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext

class RNCasinoLobbyViewManager : SimpleViewManager<RNCasinoLobbyView>() {

    override fun getName(): String = "RNCasinoContainerView"

    override fun createViewInstance(context: ThemedReactContext): RNCasinoLobbyView {
        return RNCasinoLobbyView(context).apply {
            RNCasinoLobbyViewModule.usecase.setViewListener(this)
        }
    }

    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> =
        mapOf(registerCallbackFor("onDispatchToReact", "onDispatchToReact"))
}
