package com.cylanix.android.awencryption.key_helper

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.cylanix.android.awencryption.IAlgorithmParameters
import com.cylanix.android.awencryption.isNougat
import java.security.Key
import java.security.KeyStore
import javax.crypto.KeyGenerator

internal class KeyGeneratorHelper(
  private val algorithmParameters: IAlgorithmParameters
) : BaseKeyGeneratorHelper(algorithmParameters) {

  private val keyStore: KeyStore by lazy {
    KeyStore.getInstance(algorithmParameters.keyStoreProvider).apply { load(null) }
  }

  override fun getAlgorithmParameters(): IAlgorithmParameters = algorithmParameters

  override fun generateKey(keyName: String, userAuthenticationRequired: Boolean) {
    val spec = KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
      .setBlockModes(*algorithmParameters.blockModes)
      .setEncryptionPaddings(*algorithmParameters.encryptionPaddings)
      .setUserAuthenticationRequired(userAuthenticationRequired)
      .apply { if (isNougat()) setInvalidatedByBiometricEnrollment(userAuthenticationRequired) }
      .build()
    KeyGenerator.getInstance(algorithmParameters.algorithm, algorithmParameters.keyStoreProvider)
      .apply { init(spec) }
      .generateKey()
  }

  override fun getKey(keyName: String, password: CharArray?): Key? = keyStore.getKey(keyName, password)
}
