package com.telrofen.welcome_sdk.data.secure

import com.telrofen.welcome_sdk.commons.extensions.toDecodedBytes
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import org.json.JSONObject

/** The server's answer to the end-to-end encryption handshake: its public key and the session it opened. */
class E2EEResponse(val publicKey: PublicKey, val sessionId: String) {
    companion object {
        @JvmStatic
        fun fromJson(json: String): E2EEResponse {
            val answer = JSONObject(json)
            val keySpec = X509EncodedKeySpec(answer.getString("publicKey").toDecodedBytes())
            return E2EEResponse(KeyFactory.getInstance("RSA").generatePublic(keySpec), answer.getString("sessionId"))
        }
    }
}
