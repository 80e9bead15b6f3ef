package com.telrofen.welcome_sdk

/**
 * Halves and position of one block being decoded by the obfuscation runtime's block scheme. Its
 * key permutation and round function live in the runtime's hidden classes (see [LayoutInfo]).
 */
class BlockCipherState {
    @JvmField
    var left = 0

    @JvmField
    var right = 0

    @JvmField
    var index = 0

    companion object {
        @JvmStatic
        fun permuteKeys(keys: IntArray) = CipherState.permuteKey(keys)

        @JvmStatic
        fun roundFunction(value: Int): Int = CipherState.mixHalf(value)
    }
}
