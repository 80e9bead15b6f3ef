package com.telrofen.welcome_sdk

/** State of one string being decoded by the obfuscation runtime (shift and rotate scheme). */
class ShiftCipherState {
    @JvmField
    var seed = 0

    @JvmField
    var position = 0

    @JvmField
    var rotation = 0

    @JvmField
    var current = 0

    @JvmField
    var index = 0

    @JvmField
    var currentChar: Char = 0.toChar()
}
