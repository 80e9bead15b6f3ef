package com.cylanix.android.awencryption

import javax.crypto.Cipher

interface ICipherProvider {

  /**
   * @return A cipher with the key under [keyName]: to encrypt (it picks its own IV), or to decrypt with [iv].
   * Null when the key is missing or cannot be used.
   */
  fun getCipher(encrypt: Boolean, keyName: String, iv: ByteArray? = null): Cipher?
}
