/*
 * A React Native view manager that exposes the extra casino view under the name RNCasinoExtraView
 * and declares its onDispatchToReact bubbling event. It hands each new view instance to the shared
 * use case, so launches queued earlier can reach that view.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext

class RNCasinoExtraViewManager : SimpleViewManager<RNCasinoExtraView>() {

    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
        return mapOf(
            registerCallbackFor(
                "onDispatchToReact",
                "onDispatchToReact"
            )
        )
    }

    override fun getName(): String {
        return "RNCasinoExtraView"
    }

    override fun createViewInstance(context: ThemedReactContext): RNCasinoExtraView {
        return RNCasinoExtraView(context).let {
            RNCasinoExtraViewModule.usecase.setViewExtra(it)
            it
        }
    }
}
