package com.pelvenor

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

// This is an implementation of WritableFactory that just forwards to the real Arguments class.
class ArgumentsFactory : WritableFactory {
    /**
     * Each call returns a new, empty array from Arguments, so instances are never shared.
     */
    override fun createArray(): WritableArray {
        return Arguments.createArray()
    }

    override fun createMap(): WritableMap {
        return Arguments.createMap()
    }
}
