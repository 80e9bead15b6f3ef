/*
 * Converts string maps into React Native writable structures built through the given
 * WritableFactory.
 */
package com.pelvenor

import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

/**
 * Each entry becomes a two-element [key, value] array, so {"a":"1"} gives [["a","1"]], in the
 * map's iteration order.
 */
internal fun Map<String, String>.mapToWritableArray(argumentsWrapper: WritableFactory): WritableArray {
    val array = argumentsWrapper.createArray()
    forEach { (key, value) ->
        array.pushArray(argumentsWrapper.createArray().also {
            it.pushString(key)
            it.pushString(value)
        })
    }
    return array
}

internal fun Map<String, String>.mapToWritableMap(argumentsWrapper: WritableFactory): WritableMap {
    val map = argumentsWrapper.createMap()
    forEach { (k, v) -> map.putString(k, v) }
    return map
}
