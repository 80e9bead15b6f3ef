/*
 * Supplies the writable bridge arrays and maps that GeolocationCallback fills.
 */
package com.cylanix.android.awgeolocation.react

import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

interface IArgumentsWrapper {
    fun createArray(): WritableArray

    fun createMap(): WritableMap
}
