/*
 * Converts a Kotlin map into a React Native WritableMap through Arguments.
 */
package com.cylanix.lib.corewebview.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

fun Map<String, Any?>.toWritableMap(): WritableMap {
    return Arguments.makeNativeMap(this)
}
