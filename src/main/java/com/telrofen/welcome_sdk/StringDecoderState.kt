package com.telrofen.welcome_sdk

/** Position and seed of one string being decoded by the obfuscation runtime. */
class StringDecoderState {
    @JvmField
    var seed = 0

    @JvmField
    var index = 0
}
