/*
 * Builds a cipher transformation string from the algorithm parameters that subclasses supply,
 * using only the first block mode and first padding.
 */
package com.cylanix.android.awencryption.key_helper

import com.cylanix.android.awencryption.IAlgorithmParameters
import com.cylanix.android.awencryption.IKeyGeneratorHelper

internal abstract class BaseKeyGeneratorHelper(
  private val algorithmParameters: IAlgorithmParameters
) : IKeyGeneratorHelper {

  /**
   * Both slashes are always kept: algorithm AES with no block modes and padding PKCS7 gives
   * "AES//PKCS7".
   */
  override fun cipherTransformation(): String {
    val blockMode = getAlgorithmParameters().blockModes.firstOrNull()
    val padding = getAlgorithmParameters().encryptionPaddings.firstOrNull()
    // Blank or missing parts are left empty
    return "${getAlgorithmParameters().algorithm}/${if (blockMode.isNullOrBlank()) "" else blockMode}/${if (padding.isNullOrBlank()) "" else padding}"
  }

  protected abstract fun getAlgorithmParameters(): IAlgorithmParameters

}
