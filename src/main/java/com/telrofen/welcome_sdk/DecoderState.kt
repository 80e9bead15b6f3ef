package com.telrofen.welcome_sdk

/** Position of one string being decoded by the obfuscation runtime. */
class DecoderState {
    @JvmField
    var index = 0

    @JvmField
    var current = 0

    @JvmField
    var rotation = 0

    @JvmField
    var position = 0

    @JvmField
    var previous = 0

    @JvmField
    var count = 0

    @JvmField
    var blockIndex = 0

    @JvmField
    var left = 0

    @JvmField
    var right = 0
}
