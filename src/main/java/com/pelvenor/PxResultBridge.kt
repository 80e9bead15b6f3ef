/*
 * Turns a PxResult into a React Native map tagged by "type", adding new headers or the error text
 * for the handled cases.
 */
package com.pelvenor

import com.facebook.react.bridge.WritableMap
import com.cylanix.coremodules.px.contract.PxResult

fun PxResult.pxResultToWritableMap(argumentsWrapper: WritableFactory): WritableMap {
    val map = argumentsWrapper.createMap()

    if (this is PxResult.NonPxError) {
        map.putString("type", "NonPxError")
    }

    if (this is PxResult.HandledSuccessfully) {
        map.putString("type", "HandledSuccessfully")
        map.putArray("newHeaders", newHeaders.mapToWritableArray(argumentsWrapper))
    }

    if (this is PxResult.HandledUnsuccessfully) {
        map.putString("type", "HandledUnsuccessfully")
        map.putString("error", error)
    }

    // A PxResult that is none of these three subtypes yields an empty map with no "type" key.
    return map
}
