package com.pelvenor

import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

// Creates the WritableArray and WritableMap instances handed to the JS side, so that the
// Module doesn't call Arguments directly.
interface WritableFactory {
    /**
     * The module fills the returned instances and sends them to JS.
     */
    fun createArray(): WritableArray
    fun createMap(): WritableMap
}
