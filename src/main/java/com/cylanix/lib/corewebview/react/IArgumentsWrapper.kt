/*
 * Declares converting a string map into a React Native WritableMap.
 */
package com.cylanix.lib.corewebview.react

import com.facebook.react.bridge.WritableMap

public interface IArgumentsWrapper {
    public fun makeNativeMap(map: Map<String, String>): WritableMap
}
