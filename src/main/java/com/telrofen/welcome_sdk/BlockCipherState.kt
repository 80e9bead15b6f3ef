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
        fun permuteKeys(keys: IntArray) {
            runtimeMethod(0, IntArray::class.java).invoke(null, keys)
        }

        @JvmStatic
        fun roundFunction(value: Int): Int =
            runtimeMethod(1, Int::class.javaPrimitiveType!!).invoke(null, value) as Int

        private fun runtimeMethod(slot: Int, parameter: Class<*>) =
            (LayoutInfo.resolveClass(0.toChar(), slot, 0) as Class<*>).getMethod("b$slot", parameter)
    }
}
