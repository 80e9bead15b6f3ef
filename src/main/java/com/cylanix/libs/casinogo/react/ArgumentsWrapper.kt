package com.cylanix.libs.casinogo.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

/**
 * Instance wrapper over the static Arguments.createMap, so the module takes any IArgumentsWrapper.
 */
internal class ArgumentsWrapper : IArgumentsWrapper {
    override fun createMap(): WritableMap = Arguments.createMap()
}
