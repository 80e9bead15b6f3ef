package com.cylanix.core.libs.wallet.react

import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

interface IArgumentsWrapper {
    fun createMap(): WritableMap
    fun createArray(): WritableArray
}
