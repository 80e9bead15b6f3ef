package com.telrofen.welcome_sdk

/** State of one string being decoded by the obfuscation runtime (keyed XOR scheme). */
class XorCipherState {
    @JvmField
    var seed = 0

    @JvmField
    var position = 0
}
