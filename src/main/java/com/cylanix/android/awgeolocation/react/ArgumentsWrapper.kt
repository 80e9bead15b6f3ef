/*
 * Puts React Native's static Arguments factories behind IArgumentsWrapper, so callers create new
 * writable arrays and maps through an interface.
 */
package com.cylanix.android.awgeolocation.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

class ArgumentsWrapper : IArgumentsWrapper {

    override fun createArray(): WritableArray {
        return Arguments.createArray()
    }

    override fun createMap(): WritableMap {
        return Arguments.createMap()
    }
}
