package com.telrofen.welcome_sdk.commons.utils

import android.os.Build
import com.telrofen.welcome_sdk.commons.extensions.toEncodedString
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs what the SDK uploads. The keys the back end issues live in the SDK's native library, which
 * this tree doesn't hold: those getters are native and fail to link until it is loaded.
 */
object SecurityUtils {

    @JvmStatic
    external fun getBlocklistKey(): String

    @JvmStatic
    external fun getSecureToken(): String

    @JvmStatic
    fun getDeviceFingerprint(): String = sha256(Build.FINGERPRINT)

    /** A fresh random key. */
    @JvmStatic
    fun generateKey(): String = ByteArray(32).also { SecureRandom().nextBytes(it) }.toEncodedString()

    /** The HMAC-SHA256 signature of [value] under [key]. */
    @JvmStatic
    fun deriveKey(value: String, key: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        return mac.doFinal(value.toByteArray()).toEncodedString()
    }

    /** [value] with its [signature] appended. */
    @JvmStatic
    fun encrypt(value: String, signature: String): String = "$value.$signature"

    private fun sha256(value: String): String = MessageDigest.getInstance("SHA-256").digest(value.toByteArray()).toEncodedString()
}
