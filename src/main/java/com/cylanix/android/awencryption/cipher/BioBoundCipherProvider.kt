package com.cylanix.android.awencryption.cipher

import android.security.keystore.KeyProperties
import android.util.Log
import com.cylanix.android.awencryption.ICipherProvider
import com.cylanix.android.awencryption.IKeyGenerator
import java.io.IOException
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec

internal class BioBoundCipherProvider(
  private val keyGenerator: IKeyGenerator
) : ICipherProvider {

  override fun getCipher(encrypt: Boolean, keyName: String, iv: ByteArray?): Cipher? {
    return try {
      val key = keyGenerator.getSecretKey(encrypt, keyName) ?: return null
      val transformation = keyGenerator.cipherTransformation()
      Cipher.getInstance(transformation).apply {
        when {
          encrypt || iv == null -> init(if (encrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE, key)
          transformation.split("/")[1] == KeyProperties.BLOCK_MODE_GCM ->
            init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(GCM_TAG_BITS, iv))
          else -> init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
        }
      }
    } catch (e: GeneralSecurityException) {
      Log.e(TAG, "Cannot create cipher for $keyName", e)
      null
    } catch (e: IOException) {
      Log.e(TAG, "Cannot read key $keyName", e)
      null
    }
  }

  companion object {
    private const val TAG = "BioBoundCipherProvider"
    private const val GCM_TAG_BITS = 128
  }
}
