/*
 * Converts a set of wallet balances into a React Native array holding one map per balance, with
 * the currency, balance and accountType keys.
 */
package com.cylanix.core.libs.wallet.react.utils

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.cylanix.core.libs.wallet.contract.Balance
import com.cylanix.core.libs.wallet.react.IArgumentsWrapper

fun Set<Balance>?.toReadableArray(argumentsWrapper: IArgumentsWrapper): ReadableArray? {
    // A null set gives null rather than an empty array, and an empty set gives an empty array.
    return this?.let {
        val readableArray = argumentsWrapper.createArray()
        it.forEach { balance ->
            val readableMap = balance.toReadableMap(argumentsWrapper)
            readableArray.pushMap(readableMap)
        }
        readableArray
    }
}

private fun Balance.toReadableMap(argumentsWrapper: IArgumentsWrapper): ReadableMap {
    val readableMap = argumentsWrapper.createMap()

    readableMap.putString("currency", this.currency)
    // The balance is read through its string form, and a string that does not parse as a number
    // throws.
    readableMap.putDouble("balance", this.balance.toString().toDouble())
    readableMap.putString("accountType", this.accountType)

    return readableMap
}
