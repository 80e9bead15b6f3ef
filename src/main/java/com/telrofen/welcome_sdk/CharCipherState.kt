package com.telrofen.welcome_sdk

/** Position of one string being decoded by the obfuscation runtime's character scheme. */
class CharCipherState {
    @JvmField
    var position = 0

    @JvmField
    var offset = 0

    companion object {
        /** Decodes one hidden string through the obfuscation runtime (see [LayoutInfo]), as [CipherState.transform] does. */
        @JvmStatic
        fun prepare(key: Long, chars: CharArray?, seed: Int): CharArray = CipherState.transform(key, chars, seed)

        @JvmStatic
        fun decode(key: Long, chars: CharArray?, seed: Int): CharArray = prepare(key, chars, seed)
    }
}
