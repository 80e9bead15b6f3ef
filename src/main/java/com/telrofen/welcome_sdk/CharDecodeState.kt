package com.telrofen.welcome_sdk

/** Position and last characters of one string being decoded by the obfuscation runtime's character scheme. */
class CharDecodeState {
    @JvmField
    var index = 0

    @JvmField
    var key = 0

    @JvmField
    var count = 0

    @JvmField
    var current: Char = 0.toChar()

    @JvmField
    var previous: Char = 0.toChar()
}
