package com.telrofen.welcome_sdk

/** Cursor over one string being decoded by the obfuscation runtime. */
class DecodeCursor {
    @JvmField
    var position = 0

    @JvmField
    var index = 0

    @JvmField
    var offset = 0

    @JvmField
    var seed = 0

    @JvmField
    var current = 0

    @JvmField
    var previous = 0

    @JvmField
    var count = 0

    @JvmField
    var currentChar: Char = 0.toChar()
}
