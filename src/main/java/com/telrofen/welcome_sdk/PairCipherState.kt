package com.telrofen.welcome_sdk

/** State of one string being decoded by the obfuscation runtime (pairs of characters on a grid). */
class PairCipherState {
    @JvmField
    var index = 0

    @JvmField
    var firstChar: Char = 0.toChar()

    @JvmField
    var secondChar: Char = 0.toChar()

    @JvmField
    var firstRow = 0

    @JvmField
    var firstColumn = 0

    @JvmField
    var secondRow = 0

    @JvmField
    var secondColumn = 0
}
