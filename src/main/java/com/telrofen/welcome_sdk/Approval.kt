package com.telrofen.welcome_sdk

/** Position and current character of one string being decoded by the obfuscation runtime. */
class Approval {
    @JvmField
    var index = 0

    @JvmField
    var current = '\u0000'

    @JvmField
    var shift = 0
}
