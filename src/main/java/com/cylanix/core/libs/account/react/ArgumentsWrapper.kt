package com.cylanix.core.libs.account.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

/**
 * Wraps the static [Arguments] factory methods behind [IArgumentsWrapper]
 * so callers can be tested with a mockable implementation.
 */
class ArgumentsWrapper : IArgumentsWrapper {
    /**
     * Each call returns a fresh empty map, so conversions never share state.
     */
    override fun createMap(): WritableMap {
        return Arguments.createMap()
    }

    override fun createArray(): WritableArray {
        return Arguments.createArray()
    }
}
