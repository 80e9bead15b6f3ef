/*
 * Creates bridge maps through Arguments behind IArgumentsWrapper, so callers can swap how maps are
 * created.
 */
package com.cylanix.coremodules.config.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

internal class ArgumentsWrapper : IArgumentsWrapper {

    override fun createMap(): WritableMap = Arguments.createMap()
}
