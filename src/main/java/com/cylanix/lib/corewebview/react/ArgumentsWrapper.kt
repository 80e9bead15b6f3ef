/*
 * Puts the static React Native Arguments.makeNativeMap call behind the IArgumentsWrapper
 * interface.
 */
package com.cylanix.lib.corewebview.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

internal class ArgumentsWrapper: IArgumentsWrapper {
    override fun makeNativeMap(map: Map<String, String>): WritableMap {
        return Arguments.makeNativeMap(map)
    }
}
