package com.telrofen.welcome_sdk.data.secure

import com.telrofen.welcome_sdk.commons.extensions.toEncodedString
import java.io.IOException
import java.security.PublicKey
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import org.json.JSONObject

/** The handshake failed: the server gave no public key and session. */
class E2EEHandshakeException : IOException("end-to-end encryption handshake failed")

/** The channel's secret key, sealed with the server's public key, and the nonce that opens the channel. */
class EncryptedExchange(private val encryptedKey: ByteArray, private val nonce: ByteArray) {
    fun toJsonObject(): JSONObject = JSONObject()
        .put("key", encryptedKey.toEncodedString())
        .put("nonce", nonce.toEncodedString())
}

fun generateRandomBytes(size: Int): ByteArray = ByteArray(size).also { SecureRandom().nextBytes(it) }

fun generateSecretKey(): SecretKey = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()

fun generateNonce(): ByteArray = generateRandomBytes(16)

fun createEncryptedExchange(secretKey: SecretKey, nonce: ByteArray, publicKey: PublicKey): EncryptedExchange {
    val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
    cipher.init(Cipher.ENCRYPT_MODE, publicKey)
    return EncryptedExchange(cipher.doFinal(secretKey.encoded), nonce)
}
