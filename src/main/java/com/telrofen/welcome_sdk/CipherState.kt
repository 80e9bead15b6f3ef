package com.telrofen.welcome_sdk

/** Halves and position of one block decoded by the obfuscation runtime; its primitives live in the hidden runtime (LayoutInfo). */
class CipherState {
    @JvmField
    var index = 0

    @JvmField
    var offset = 0

    @JvmField
    var position = 0

    @JvmField
    var left = 0

    @JvmField
    var right = 0

    companion object {
        @JvmStatic
        fun permuteKey(keys: IntArray) {
            LayoutInfo.invokeRuntime(0, keys)
        }

        @JvmStatic
        fun mixHalf(value: Int): Int = LayoutInfo.invokeRuntime(1, value) as Int

        @JvmStatic
        fun transform(key: Long, chars: CharArray?, length: Int): CharArray = LayoutInfo.invokeRuntime(2, key, chars, length) as CharArray
    }
}
