package com.telrofen.welcome_sdk

/** Position of one string being decoded by the obfuscation runtime's character scheme. */
class CharCipherState {
    @JvmField
    var position = 0

    @JvmField
    var offset = 0

    companion object {
        /**
         * Lays the enciphered characters out behind a four-character block made from the key and
         * [seed]; the runtime's hidden methods then work on the characters from index 4. The
         * enciphered texts are hidden (empty) in this tree, so the result holds only that block.
         */
        @JvmStatic
        fun prepare(key: Long, chars: CharArray?, seed: Int): CharArray {
            val text = chars ?: CharArray(0)
            val buffer = CharArray(text.size + 4)
            for (index in 0 until 4) {
                buffer[index] = ((key ushr (index * 16)).toInt() xor seed).toChar()
            }
            text.copyInto(buffer, 4)
            return buffer
        }

        @JvmStatic
        fun decode(key: Long, chars: CharArray?, seed: Int): CharArray = prepare(key, chars, seed)
    }
}
