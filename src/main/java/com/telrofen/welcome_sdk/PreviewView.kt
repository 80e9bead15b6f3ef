package com.telrofen.welcome_sdk

/** Cursor of one string being decoded by the obfuscation runtime (not CameraX's PreviewView). */
class PreviewView {
    @JvmField
    var cancel = 0

    @JvmField
    var index = 0

    @JvmField
    var position = 0
}
