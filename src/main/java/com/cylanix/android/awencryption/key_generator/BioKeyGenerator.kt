package com.cylanix.android.awencryption.key_generator

import com.cylanix.android.awencryption.IKeyGenerator
import com.cylanix.android.awencryption.IKeyGeneratorHelper
import java.security.Key

/**
 * Keys bound to the user's biometric authentication.
 */
internal class BioKeyGenerator(
  private val keyGeneratorHelper: IKeyGeneratorHelper
) : IKeyGenerator {

  override fun generateKey(keyName: String) {
    keyGeneratorHelper.generateKey(keyName, userAuthenticationRequired = true)
  }

  /**
   * To encrypt, a missing key is generated first; to decrypt, a missing key gives null.
   */
  override fun getSecretKey(encrypt: Boolean, keyName: String, password: CharArray?): Key? {
    if (encrypt && keyGeneratorHelper.getKey(keyName, password) == null) {
      generateKey(keyName)
    }
    return keyGeneratorHelper.getKey(keyName, password)
  }

  override fun cipherTransformation(): String = keyGeneratorHelper.cipherTransformation()
}
