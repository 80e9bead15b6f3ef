package com.cylanix.android.awencryption.storage

import android.content.SharedPreferences
import com.cylanix.android.awencryption.ISecureStorageProvider

internal class SecureStorageProvider(
  private val prefs: SharedPreferences
) : ISecureStorageProvider {

  /**
   * Inverse of byteArrayToString: "[1, -2, 3]" gives bytes 1, -2, 3. For "[]" the single empty
   * piece is dropped, giving an empty array.
   */
  private fun stringToByteArray(input: String?): ByteArray? {
    return input?.let {
      val arrayString = it.substring(1, it.length - 1)
      return arrayString
        .split(Regex(", "))
        .dropLastWhile { it.isEmpty() }
        .map { it.toByte() }
        .toByteArray()
    }
  }

  /**
   * Formats a byte array into a string of the bytes, such as "[1, -2, 3]"
   *
   * @param bytes
   *   The byte array to be formatted
   * @return
   *   The formatted byte array as a string
   */
  private fun byteArrayToString(bytes: ByteArray?): String? {
    if (bytes == null) {
      return null
    }

    // An iMax of -1 means an empty array, which needs the "[]" case because the loop always reads
    // bytes[0].
    val iMax = bytes.size - 1
    if (iMax == -1) {
      return "[]"
    }

    val stringBuilder = StringBuilder()
    stringBuilder.append('[')
    var i = 0
    while (true) {
      stringBuilder.append(bytes[i])
      if (i == iMax) {
        return stringBuilder.append(']').toString()
      }

      stringBuilder.append(", ")
      i++
    }
  }

  override fun remove(key: String): Boolean {
    // commit writes synchronously and returns whether the write succeeded.
    return prefs.edit().remove(key).commit()
  }

  /**
   * Retrieves a byte array from SharedPreferences
   *
   * SharedPreferences cannot store byte arrays
   * directly, so the bytes are saved as a string and converted back into a byte array
   *
   * @param key
   *   The key for the SharedPreferences value to be retrieved
   * @return
   *   The byte array stored under the given key
   */
  override fun retrieve(key: String): ByteArray? {
    return stringToByteArray(prefs.getString(key, null))
  }

  /**
   * Saves a byte array into SharedPreferences
   *
   * SharedPreferences cannot store byte arrays directly, so this saves those bytes as a string
   *
   * @param key
   *   The key for the SharedPreferences value to be stored
   * @param bytes
   *   The byte array to be stored
   * @return
   *   True if the [SharedPreferences.commit] call succeeded
   */
  override fun store(key: String, bytes: ByteArray?): Boolean {
    // Null bytes store a null string, which SharedPreferences treats as removing the key, so
    // retrieve then returns null.
    return prefs.edit().putString(key, byteArrayToString(bytes)).commit()
  }

}
