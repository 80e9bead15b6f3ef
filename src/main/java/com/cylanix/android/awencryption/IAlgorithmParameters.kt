package com.cylanix.android.awencryption

/**
 * The settings keys are generated with; the first block mode and padding form the cipher transformation.
 */
interface IAlgorithmParameters {
  val algorithm: String
  val keyStoreProvider: String
  val blockModes: Array<String>
  val encryptionPaddings: Array<String>
}
