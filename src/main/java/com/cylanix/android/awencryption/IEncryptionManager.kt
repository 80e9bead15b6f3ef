package com.cylanix.android.awencryption

import javax.crypto.Cipher

/**
 * Encrypts data into secure storage under a key name. The cipher comes first so that it can be unlocked by a
 * biometric prompt before [encrypt] or [decrypt] uses it.
 */
interface IEncryptionManager {

  /**
   * @return A cipher to encrypt, or to decrypt what is stored under [keyName] (null when nothing is stored).
   */
  fun getCipher(encrypt: Boolean, keyName: String): Cipher?

  /**
   * Stores [data] encrypted with [cipher], and its IV, under [keyName].
   */
  fun encrypt(cipher: Cipher, keyName: String, data: ByteArray): Boolean

  /**
   * @return What is stored under [keyName], decrypted with [cipher]; null when nothing is stored or it does not decrypt.
   */
  fun decrypt(cipher: Cipher, keyName: String): ByteArray?
}
