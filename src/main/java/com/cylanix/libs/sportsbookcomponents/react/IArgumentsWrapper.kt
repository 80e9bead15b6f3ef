package com.cylanix.libs.sportsbookcomponents.react

import com.facebook.react.bridge.WritableMap

internal interface IArgumentsWrapper {
    fun createMap(): WritableMap
}
