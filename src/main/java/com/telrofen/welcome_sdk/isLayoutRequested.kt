package com.telrofen.welcome_sdk

/** Position in one string being decoded by the obfuscation runtime. */
@Suppress("ClassName")
class isLayoutRequested {
    @JvmField
    var cancel = 0
}
