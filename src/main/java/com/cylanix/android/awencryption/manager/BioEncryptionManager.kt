package com.cylanix.android.awencryption.manager

import android.util.Log
import com.cylanix.android.awencryption.ICipherProvider
import com.cylanix.android.awencryption.IEncryptionManager
import com.cylanix.android.awencryption.ISecureStorageProvider
import java.security.GeneralSecurityException
import javax.crypto.Cipher

internal class BioEncryptionManager(
  private val cipherProvider: ICipherProvider,
  private val secureStorageProvider: ISecureStorageProvider
) : IEncryptionManager {

  override fun getCipher(encrypt: Boolean, keyName: String): Cipher? {
    if (encrypt) return cipherProvider.getCipher(true, keyName)
    val iv = secureStorageProvider.retrieve(ivKey(keyName)) ?: return null
    return cipherProvider.getCipher(false, keyName, iv)
  }

  override fun encrypt(cipher: Cipher, keyName: String, data: ByteArray): Boolean {
    return try {
      secureStorageProvider.store(keyName, cipher.doFinal(data)) &&
        secureStorageProvider.store(ivKey(keyName), cipher.iv)
    } catch (e: GeneralSecurityException) {
      Log.e(TAG, "Cannot encrypt $keyName", e)
      false
    }
  }

  override fun decrypt(cipher: Cipher, keyName: String): ByteArray? {
    val encrypted = secureStorageProvider.retrieve(keyName) ?: return null
    return try {
      cipher.doFinal(encrypted)
    } catch (e: GeneralSecurityException) {
      Log.e(TAG, "Cannot decrypt $keyName", e)
      null
    }
  }

  private fun ivKey(keyName: String) = "$keyName$IV_SUFFIX"

  companion object {
    private const val TAG = "BioEncryptionManager"
    private const val IV_SUFFIX = "_iv"
  }
}
