/*
 * Supplies fresh React Native bridge arrays and maps by delegating to the static Arguments
 * factory, exposed through an interface that WalletModule receives.
 */
package com.cylanix.core.libs.wallet.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

/**
 * A default implementation of the IArgumentsWrapper interface.
 */
class ArgumentsWrapper : IArgumentsWrapper {
    override fun createArray(): WritableArray {
        return Arguments.createArray()
    }

    override fun createMap(): WritableMap {
        return Arguments.createMap()
    }
}
