package com.cylanix.android.awencryption

import java.io.IOException
import java.security.Key
import java.security.UnrecoverableKeyException

/**
 * Makes and reads the keys of the device keystore for the helper's algorithm parameters.
 */
interface IKeyGeneratorHelper {

  fun cipherTransformation(): String

  /**
   * Generates a key under [keyName]; with [userAuthenticationRequired] each use needs the user's biometric.
   */
  fun generateKey(keyName: String, userAuthenticationRequired: Boolean)

  /**
   * @return The key stored under [keyName], or null when there is none.
   */
  @Throws(IOException::class, UnrecoverableKeyException::class)
  fun getKey(keyName: String, password: CharArray?): Key?
}
