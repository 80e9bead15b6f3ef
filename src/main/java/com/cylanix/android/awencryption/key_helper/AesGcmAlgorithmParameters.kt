package com.cylanix.android.awencryption.key_helper

import android.security.keystore.KeyProperties
import com.cylanix.android.awencryption.IAlgorithmParameters

internal class AesGcmAlgorithmParameters : IAlgorithmParameters {
  override val algorithm: String = KeyProperties.KEY_ALGORITHM_AES
  override val keyStoreProvider: String = "AndroidKeyStore"
  override val blockModes: Array<String> = arrayOf(KeyProperties.BLOCK_MODE_GCM)
  override val encryptionPaddings: Array<String> = arrayOf(KeyProperties.ENCRYPTION_PADDING_NONE)
}
