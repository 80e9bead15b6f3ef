package com.telrofen.welcome_sdk

/** Position and last character of one string being decoded by the obfuscation runtime. */
class PermissionOpenSettingsScreenKt {
    @JvmField
    var index = 0

    @JvmField
    var value = '\u0000'
}
