package com.cylanix.android.awencryption

import java.io.IOException
import java.security.Key
import java.security.UnrecoverableKeyException

/**
 * getSecretKey can both return null and throw, so callers need to handle each case.
 */
interface IKeyGenerator {

  /**
   * Generates a key under the given name.
   */
  fun generateKey(keyName: String)

  /**
   * @return A secret key or null.
   */
  @Throws(IOException::class, UnrecoverableKeyException::class)
  fun getSecretKey(encrypt: Boolean, keyName: String, password: CharArray? = null): Key?

  /**
   * @return The cipher transformation used to create the key using the Cipher.getInstance method
   */
  fun cipherTransformation(): String

}
