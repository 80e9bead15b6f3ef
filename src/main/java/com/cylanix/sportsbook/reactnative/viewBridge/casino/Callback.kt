package com.cylanix.sportsbook.reactnative.viewBridge.casino

import com.facebook.react.bridge.WritableMap

/**
 * Sends one event map to JS; called as `callback(map)`.
 */
interface Callback {
    operator fun invoke(args: WritableMap)
}
