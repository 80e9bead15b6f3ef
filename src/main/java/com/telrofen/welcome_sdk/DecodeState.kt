package com.telrofen.welcome_sdk

/** State of one string being decoded by the obfuscation runtime (pairs of characters on a grid). */
class DecodeState {
    @JvmField
    var index = 0

    @JvmField
    var current = 0

    @JvmField
    var previous = 0

    @JvmField
    var count = 0

    @JvmField
    var position = 0

    @JvmField
    var key = 0

    @JvmField
    var first: Char = 0.toChar()

    @JvmField
    var second: Char = 0.toChar()

    @JvmField
    var firstRow = 0

    @JvmField
    var firstColumn = 0

    @JvmField
    var secondRow = 0

    @JvmField
    var secondColumn = 0
}
