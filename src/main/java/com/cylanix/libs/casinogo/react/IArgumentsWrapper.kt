package com.cylanix.libs.casinogo.react

import com.facebook.react.bridge.WritableMap

internal interface IArgumentsWrapper {
    fun createMap(): WritableMap
}
