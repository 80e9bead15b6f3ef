/*
 * Holds only two counters: its initializer sets flowState to 82, and since 82 is even it returns
 * normally.
 */
package com.telrofen.welcome_sdk.commons

object ModuleToPresentableNameMapper {
    private var flowCounter = 1
    private var flowState = 0

    init {
        val next = flowCounter + 81
        flowState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }
}
