package com.cylanix.coremodules.config.react

import com.facebook.react.bridge.WritableMap

interface IArgumentsWrapper {
    fun createMap(): WritableMap
}
