package com.telrofen.welcome_sdk

/** Position of one string being decoded by the obfuscation runtime (block and rotation scheme). */
class DecryptState {
    @JvmField
    var index = 0

    @JvmField
    var rotation = 0

    @JvmField
    var position = 0

    @JvmField
    var current = '\u0000'
}
